/*
 * Activates and saves the given request on the view model, then refreshes the default response.
 */
package app.main.coroutines

import app.model.ResendRequest
import com.cyleto.ui.viewmodels.main.MainViewModel

suspend fun ResendRequestCoroutine(viewModel: MainViewModel, request: ResendRequest) = with(viewModel) {
    activateAndSave(request)
    refreshDefaultResponse()
}
