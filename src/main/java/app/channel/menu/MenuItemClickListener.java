/*
 * Handles a tap on one menu tile by toggling its selected state according to the item's type, then
 * reporting the type and resulting state through MenuAdapter.notifyListener. It branches on the
 * enum ordinal, so the declaration order of MenuItemType decides which behavior each type gets.
 */
package app.channel.menu;

import android.view.View;

import intrinsics.Intrinsics;

public final  class MenuItemClickListener implements View.OnClickListener {
    public final MenuItem menuItem;
    public final MenuAdapter owner;
    public final int position;


    @Override
    public final void onClick(View view) {
        MenuItem item = this.menuItem;
        MenuAdapter adapter = this.owner;
        int itemPosition = this.position;
        Intrinsics.checkParameterNotNull(item, "$menuItem");
        Intrinsics.checkParameterNotNull(adapter, "this$0");
        int ordinal = item.type.ordinal();
        // Ordinals 3 (FavoriteList) and 7 (ShowStats) toggle the tile; AddToFavorite, TimeShift,
        // Next and Prev are reported with their current state unchanged.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 3) {
                if (ordinal == 7) {
                    view.setSelected(!view.isSelected());
                }
                adapter.notifyListener(view.isSelected(), item.type);
                return;
            } else {
                view.setSelected(!view.isSelected());
                view.isSelected();
            }
        } else {
            // Search and Type behave like radio buttons: clear the previous selection first
            Intrinsics.checkValueNotNull(view, "menuButton");
            int previousPosition = adapter.selectedPosition;
            if (previousPosition != itemPosition) {
                adapter.d(previousPosition);
            }
            view.setSelected(!view.isSelected());
            // Recorded so the next bind of this position marks the tile as selected.
            adapter.selectedPosition = itemPosition;
        }
        adapter.notifyListener(view.isSelected(), item.type);
    }

    public MenuItemClickListener(MenuItem menuItem, MenuAdapter owner, int position) {
        this.menuItem = menuItem;
        this.owner = owner;
        this.position = position;
    }
}
