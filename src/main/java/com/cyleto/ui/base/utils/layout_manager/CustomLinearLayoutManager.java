/*
 * Horizontal, non-reversed linear layout that jumps the list to the position of the newly focused
 * item whenever a child requests focus, then keeps the default focus handling result.
 */
package com.cyleto.ui.base.utils.layout_manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CustomLinearLayoutManager extends LinearLayoutManager {

    @Override
    public final boolean onRequestChildFocus(
            RecyclerView parent,
            RecyclerView.State state,
            View child,
            View focused
    ) {
        Integer focusedPosition = (focused != null) ? getPosition(focused) : null;
        if (focusedPosition != null) {
            if (focusedPosition < getItemCount() || focusedPosition >= 0) {
                parent.scrollToPosition(focusedPosition);
            }
            focusedPosition.intValue();
        }
        // Delegates to the three-argument overload so the base layout manager still decides
        // whether the focus request is handled.
        return onRequestChildFocus(parent, child, focused);
    }

    protected CustomLinearLayoutManager(Context context) {
        super(context, 0, false);
    }
}
