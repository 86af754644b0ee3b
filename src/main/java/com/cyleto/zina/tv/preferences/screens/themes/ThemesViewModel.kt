/*
 * Keeps the theme screen's state: saved isAmoled and follow-system settings load once on creation,
 * and each user action updates the state and saves the change. The UI reads state and sends
 * actions to onAction; saves run on the io dispatcher while the state changes at once.
 */
package com.cyleto.zina.tv.preferences.screens.themes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import datastore.ThemeDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import uiaction.UiAction
import uistate.ThemesUiState

internal class ThemesViewModel(
    private val dataStore: ThemeDataStore,
    private val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    private val mutableState: MutableStateFlow<ThemesUiState> = MutableStateFlow(ThemesUiState())

    val state: StateFlow<ThemesUiState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch(dispatchers.io()) {
            // A null read leaves the ThemesUiState() default in place.
            dataStore.readFlag()?.let {
                mutableState.value = mutableState.value.copy(isAmoled = it)
            }
            // Stored mode 2 means follow system, 1 means set manually
            dataStore.readMode()?.let {
                // Any stored value other than 2 gives false.
                mutableState.value = mutableState.value.copy(isFollowSystem = it == 2)
            }
        }
    }

    fun onAction(action: UiAction) {
        when (action) {
            is UiAction.ToggleAction -> {
                viewModelScope.launch(dispatchers.io()) {
                    // true saves 2 and false saves 1, which the read in init maps back to the same
                    // flag.
                    if (action.enabled) dataStore.saveMode(2)
                    else dataStore.saveMode(1)
                }
                // This is set without waiting for the launched save, so the UI updates even before
                // the store write finishes.
                mutableState.value = mutableState.value.copy(isFollowSystem = action.enabled)
            }

            is UiAction.SetOptionAction -> {
                viewModelScope.launch(dispatchers.io()) {
                    dataStore.saveFlag(action.enabled)
                }
                mutableState.value = mutableState.value.copy(isAmoled = action.enabled)
            }
        }
    }
}
