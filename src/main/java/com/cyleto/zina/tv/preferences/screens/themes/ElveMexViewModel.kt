/*
 * Holds the theme preference actions as a read-only state flow, starting from
 * DynamicThemeActions.themeActions. On creation it reads the stored dynamic-theme flag on the IO
 * dispatcher. It then sets the switch of the "dynamic_theme_action" item to that flag.
 */
package com.cyleto.zina.tv.preferences.screens.themes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.ActionState as ActionType
import app.preferences.PreferenceActionItem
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
    private val mutableState = MutableStateFlow(DynamicThemeActions.themeActions)
    val state = mutableState.asStateFlow()

    internal fun applyDynamicThemeSwitch(isDynamic: Boolean) {
        val newState = mutableState.value

        // If no item has this id, firstOrNull gives null and the !! on the next line throws.
        val id = newState.firstOrNull { actionItem -> actionItem.id == "dynamic_theme_action" }
        // The last argument is 0x20 when the old item is enabled, otherwise 0.
        val switched = PreferenceActionItem(id!!.id, id.name, id.icon, id.description, ActionType.WithSwitch(isDynamic), if (id.enabled) 0x20 else 0)

        // A new list with a new item, so the state flow and the list's diff see the change
        mutableState.update { newState.map { if (it === id) switched else it } }
    }

    init {
        viewModelScope.launch(dispatchers.io) {
            // A missing stored value counts as off.
            val isDynamic = dataStore.getDynamicTheme() ?: false

            applyDynamicThemeSwitch(isDynamic)
        }
    }

}
