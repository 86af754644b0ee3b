package app.main.coroutines

import com.cyleto.ui.viewmodels.main.MainViewModel

suspend fun MainViewModel.setResponseState() {
    // Stored values are cleared before the active flag is set to false.
    dataStore.clearDataStoreValues()
    dataStore.setActive(false)
}
