/*
 * Three-column grid that scrolls to the newly focused item only when focus moves exactly one row
 * up or down, judged against the previously focused position.
 */
package com.cyleto.ui.base.utils.layout_manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridCategoryLayoutManager extends GridLayoutManager {

    public int lastPosition;

    public GridCategoryLayoutManager(Context context) {
        super(context, 3);
    }

    @Override
    public final boolean onRequestChildFocus(
            RecyclerView parent,
            RecyclerView.State state,
            View child,
            View focused
    ) {
        Integer currentPosition = (focused != null) ? getPosition(focused) : null;
        if (currentPosition != null) {
            int current = currentPosition.intValue();
            // With 3 spans, focus from 4 to 7 or from 7 to 4 scrolls; 4 to 5 does not, since it
            // stays in the row.
            if ((current - lastPosition) == getSpanCount() || (lastPosition - current) == getSpanCount()) {
                parent.scrollToPosition(currentPosition);
            }
            lastPosition = current;
        }
        return onRequestChildFocus(parent, child, focused);
    }
}
