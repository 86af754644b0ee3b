/*
 * Menu entry kinds; MenuItemClickListener branches on their ordinals, so reordering changes tap
 * behavior.
 */
package app.channel.menu;

public enum MenuItemType {
    Search,
    Type,
    AddToFavorite,
    FavoriteList,
    TimeShift,
    Next,
    Prev,
    ShowStats
}
