/*
 * Clears the stored data store values, then marks the response state inactive.
 */
package app.main.coroutines

import com.cyleto.ui.viewmodels.main.MainViewModel

suspend fun SetResponseStateCoroutine(viewModel: MainViewModel) = with(viewModel) {
    dataStore.clearDataStoreValues()
    dataStore.setActive(false)
}
