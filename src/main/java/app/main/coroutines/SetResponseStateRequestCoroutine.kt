/*
 * Marks a response active with its id, saves the message to login prefs, publishes the response in
 * uiState, then refreshes the default response.
 */
package app.main.coroutines

import app.model.ResendRequest
import main.state.copy
import com.cyleto.ui.viewmodels.main.MainViewModel

suspend fun SetResponseStateRequestCoroutine(viewModel: MainViewModel, responseId: String, message: String, response: ResendRequest) = with(viewModel) {
    dataStore.setActiveCode(responseId)
    keyLoginPrefs.save(message)
    dataStore.setActive(true)
    uiState.value = uiState.value.copy(mainResponse = response)
    refreshDefaultResponse()
}
