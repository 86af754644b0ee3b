/*
 * Kinds of channel menu entries, which MenuAdapter uses to choose each click's behaviour.
 */
package com.cyleto.ui.live.channels.menu

enum class MenuType {

    Search,

    Type,

    AddToFavorite,

    FavoriteList,

    TimeShift,

    Next,

    Prev,

    ShowStats

}
