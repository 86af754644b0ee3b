/*
 * Sealed, so a when over it covers both cases without an else branch.
 */
package app.ui.nav.action

import app.ui.nav.NavItem

/** Changes of the side navigation panel's content, sent by the main state observer. */
sealed class NavigationAction {
    data class SetItems(val items: List<NavItem>) : NavigationAction()

    data class SelectItem(val item: NavItem) : NavigationAction()
}
