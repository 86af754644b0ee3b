/*
 * Defines a navigation entry as a title string resource plus an icon drawable, and the two fixed
 * menus built from them. getNavItems reads AppConstants.isAccountExpired on each call. It returns
 * only the account and about entries when the account has expired, and all five entries otherwise.
 */
package com.cyleto.zinatv.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import com.cyleto.zinatv.R

data class NavItem(@StringRes val navTitle: Int, @DrawableRes val navIconResource: Int) {

    companion object {
        val expiredAccountItems = listOf(
            NavItem(R.string.account, R.drawable.ic_person),
            NavItem(R.string.about, R.drawable.ic_about),
        )

        val fullItems = listOf(
            NavItem(R.string.account, R.drawable.ic_person),
            NavItem(R.string.live, R.drawable.ic_live),
            NavItem(R.string.movies, R.drawable.ic_movie),
            NavItem(R.string.series, R.drawable.ic_series),
            NavItem(R.string.about, R.drawable.ic_about),
        )

        fun getNavItems() = if (AppConstants.isAccountExpired) {
            expiredAccountItems
        } else
            fullItems

    }

}
