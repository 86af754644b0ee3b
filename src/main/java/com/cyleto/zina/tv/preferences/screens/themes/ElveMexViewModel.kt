package com.cyleto.zina.tv.preferences.screens.themes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.ActionState as ActionType
import app.datastore.AppDataStore
import app.repository.AppDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import elvemex.DynamicThemeActions

class ElveMexViewModel(
    internal val dataStore: AppDataStore,
    internal val dispatchers: AppDispatchers
) : ViewModel() {
    /**
     * Starts from the default actions and shows them until the stored dynamic-theme value has been
     * read.
     */
    private val mutableState = MutableStateFlow(DynamicThemeActions.themeActions)
    val state = mutableState.asStateFlow()

    internal fun applyDynamicThemeSwitch(isDynamic: Boolean) {
        val newState = mutableState.value

        // The switch is found by its action id, so the id must match the one in the default
        // actions.
        val id = newState.firstOrNull { actionItem -> actionItem.id == "dynamic_theme_action" }
        (id?.type as ActionType.WithSwitch).checked = isDynamic

        // The switch is changed in place; the same list is published again
        mutableState.update { newState }
    }

    init {
        // The stored value is read on the io dispatcher so the data store is not touched on the
        // main thread.
        viewModelScope.launch(dispatchers.io) {
            // An unset value counts as not dynamic.
            val isDynamic = dataStore.getDynamicTheme() ?: false

            applyDynamicThemeSwitch(isDynamic)
        }
    }

}
