/*
 * Holds one fixed list of four settings entries in a MutableStateFlow and exposes it read-only,
 * with the first entry, Account, selected at the start. onItemSelected replaces only the selected
 * field through copy. StateFlow skips a value equal to the current one, so selecting the shown
 * item again notifies no one.
 */
package be

import androidx.lifecycle.ViewModel
import app.preferences.PreferencesItem
import com.istar.onlinetv.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The settings screen's list of sub-screens and the one that is shown. */
data class PreferencesState(val screens: List<PreferencesItem>, val selected: PreferencesItem)

class PreferencesViewModel : ViewModel() {

    private val screens = listOf(
        PreferencesItem(R.string.account, R.drawable.ic_person),
        PreferencesItem(R.string.vod, R.drawable.ic_vod),
        PreferencesItem(R.string.themes, R.drawable.ic_themes),
        PreferencesItem(R.string.about, R.drawable.ic_about),
    )

    private val state = MutableStateFlow(PreferencesState(screens, screens.first()))

    val events: StateFlow<PreferencesState> = state.asStateFlow()

    fun onItemSelected(item: PreferencesItem) {
        state.value = state.value.copy(selected = item)
    }
}
