/*
 * Calls onEnd when the list is at rest with its final adapter item attached. Nothing prevents
 * repeats, so onEnd runs again on every idle state or zero-delta scroll while that item stays
 * attached.
 */
package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls onEnd when scrolling stops, or a layout shows a new range (onScrolled with 0, 0: a page that
 * fits the screen never scrolls), and the last attached child is the last item of the adapter.
 */
public final class ScrollEndListener extends RecyclerView.OnScrollListener {


    public final Function0<Unit> onEnd;

    public ScrollEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx == 0 && dy == 0) {
            onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // Dragging and settling return at once, so no check runs while the list is still moving.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                return;
            case RecyclerView.SCROLL_STATE_IDLE:
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The last attached child in layout order is the one compared with the end of the
                // adapter.
                View v = layoutManager != null ? layoutManager.getChildAt(recyclerView.getLayoutManager().getChildCount() - 1) : null;
                if (v != null) {
                    Function0<Unit> callback = onEnd;

                    RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();

                    Integer lastPosition = null;

                    if (layoutManager2 != null) {
                        lastPosition = layoutManager2.getPosition(v);
                    }

                    // This check never fails here, because a null layout manager leaves v null and
                    // this branch is never reached.
                    Intrinsics.checkNotNull(recyclerView.getLayoutManager());

                    // With 20 items, itemCount - 1 is 19: a last child at position 19 calls onEnd,
                    // and one at 17 does not.
                    if (lastPosition != null && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        callback.invoke();
                    }
                }
        }
    }
}
