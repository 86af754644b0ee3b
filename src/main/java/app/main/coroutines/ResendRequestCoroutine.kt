package app.main.coroutines

import app.model.ResendRequest
import com.cyleto.ui.viewmodels.main.MainViewModel

/**
 * Activates and saves the new request first, so the refresh reads the updated constraints.
 */
suspend fun MainViewModel.resendRequestWithNewConstraints(request: ResendRequest) {
    activateAndSave(request)
    refreshDefaultResponse()
}
