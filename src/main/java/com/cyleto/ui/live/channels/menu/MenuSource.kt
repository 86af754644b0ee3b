/*
 * Supplies the fixed list that MenuAdapter shows, one MenuItem per MenuType with its caption
 * string and icon drawable. The list order sets the adapter positions that MenuAdapter's position
 * constants, such as ADD_TO_FAV_MENU_POSITION, rely on.
 */
package com.cyleto.ui.live.channels.menu

import com.cyleto.ui.live.R

object MenuSource {

    fun getMenuItems(): List<MenuItem> = listOf(

        MenuItem(MenuType.Search, R.string.search, R.drawable.ic_search),

        MenuItem(MenuType.Type, R.string.type, R.drawable.ic_type),

        MenuItem(MenuType.AddToFavorite, R.string.addToFavorite, R.drawable.ic_favorite_filled),

        MenuItem(MenuType.FavoriteList, R.string.fav_list, R.drawable.ic_fav_list),

        MenuItem(MenuType.TimeShift, R.string.timeShift, R.drawable.ic_timeshift),

        MenuItem(MenuType.Next, R.string.next, R.drawable.ic_next),

        MenuItem(MenuType.Prev, R.string.previous, R.drawable.ic_previous),

        MenuItem(MenuType.ShowStats, R.string.show_stats, R.drawable.ic_stats)

    )
}
