package event

import app.ui.nav.NavItem

/** What the side navigation panel reports to its view model. */
sealed class NavigationEvent {
    /** The panel gained or lost focus. */
    data class FocusChanged(val hasFocus: Boolean) : NavigationEvent()

    /** The destination of this item is shown: mark it selected. */
    data class Select(val item: NavItem) : NavigationEvent()
}
