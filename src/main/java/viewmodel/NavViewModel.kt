/*
 * Keeps each piece of panel state in its own MutableStateFlow and exposes read-only views of them.
 * setDestination, sendEvent and handleAction are the only writers. sendEvent carries the panel's
 * focus and selection events, handleAction the commands that set its contents, and both paths can
 * change the selected item.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.ui.nav.NavItem
import app.ui.nav.action.NavigationAction
import event.NavigationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter

/**
 * State of the side navigation panel: the current destination, the panel's items and selected
 * item, whether it has focus (shown expanded) and whether a back press should leave the app.
 * Also known as NavigationViewModel (NavigationHelper's name for it).
 */
class NavViewModel : ViewModel() {

    /**
     * 0 stands for no destination yet, and destinations filters it out. A StateFlow drops a
     * repeated equal id, so setting the same destination twice emits once.
     */
    private val currentDestination = MutableStateFlow(0)

    /** Id of the current navigation destination (0 before the first one). */
    val state: StateFlow<Int> = currentDestination.asStateFlow()

    /** Each destination the NavController reaches. */
    val destinations: Flow<Int> = currentDestination.filter { it != 0 }

    /**
     * Starts as an empty list, which navEvents emits first, because combine needs a value from
     * both flows and StateFlows always have one.
     */
    private val items = MutableStateFlow<List<NavItem>>(emptyList())

    private val selected = MutableStateFlow<NavItem?>(null)

    val selectedItem: StateFlow<NavItem?> = selected.asStateFlow()

    /** The panel's items; emitted again when the selection changes so the panel redraws it. */
    val navEvents: Flow<List<NavItem>> = combine(items, selected) { list, _ -> list }

    private val navVisible = MutableStateFlow(false)

    /** True while the panel has focus, i.e. it is shown expanded. */
    val isNavVisible: StateFlow<Boolean> = navVisible.asStateFlow()

    private val exit = MutableStateFlow(false)

    /** True once back has moved focus to the panel: the next back press finishes the activity. */
    val exitRequested: StateFlow<Boolean> = exit.asStateFlow()

    /**
     * The id is not checked, so passing 0 returns to the initial value, which destinations hides.
     */
    fun setDestination(destinationId: Int) {
        currentDestination.value = destinationId
    }

    fun sendEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.FocusChanged -> {
                navVisible.value = event.hasFocus
                // One focus flag drives both values: gaining focus shows the panel and arms exit,
                // and losing focus clears both.
                exit.value = event.hasFocus
            }
            is NavigationEvent.Select -> selected.value = event.item
        }
    }

    fun handleAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.SetItems -> items.value = action.items
            is NavigationAction.SelectItem -> selected.value = action.item
        }
    }
}
