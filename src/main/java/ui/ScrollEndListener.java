package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jf.Unit;

import tf.Function0;

import uf.Intrinsics;

/**
 * Calls onEnd when scrolling stops and the last attached child is the last item of the adapter.
 */
public final class ScrollEndListener extends RecyclerView.OnScrollListener {


    public final Function0<Unit> onEnd;

    public ScrollEndListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                // Checks run only once scrolling is idle, so the callback does not fire repeatedly
                // while the list moves.
                return;
            case RecyclerView.SCROLL_STATE_IDLE:
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Gets the last child currently laid out; null when there is no layout manager.
                View v = layoutManager != null ? layoutManager.z(recyclerView.getLayoutManager().A() - 1) : null;
                if (v != null) {
                    Function0<Unit> callback = onEnd;

                    RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();

                    Integer lastPosition = null;

                    if (layoutManager2 != null) {
                        lastPosition = layoutManager2.T(v);
                    }

                    // Throws if the layout manager has been removed since the checks above.
                    Intrinsics.checkNotNull(recyclerView.getLayoutManager());

                    // Compares the child's adapter position with the item count minus one, so it
                    // fires only at the true end of the list, not at the end of the visible part.
                    if (lastPosition != null && lastPosition == recyclerView.getLayoutManager().L() - 1) {
                        callback.invoke();
                    }
                }
        }
    }
}
