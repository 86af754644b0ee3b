package com.cyleto.ui.live.channels.menu

/**
 *  menu name and icon hold resource ids that the MenuAdapter sets on each item
 */
data class MenuItem(
    val type: MenuType,
    var menuNameResource: Int,
    var menuIconResource: Int
)
