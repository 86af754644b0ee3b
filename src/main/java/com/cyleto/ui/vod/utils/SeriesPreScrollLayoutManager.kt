/*
 * A linear layout manager that scrolls one item past the focused one and stops focus at the ends
 * of the list. onRequestChildFocus compares the newly focused position with the position stored in
 * currentPosition to choose the scroll direction. onInterceptFocusSearch keeps focus on the first
 * and last items for left and right keys, with the sides swapped under RTL. onFocusSearchFailed
 * offers no fallback view.
 */
package com.cyleto.ui.vod.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyleto.ui.base.utils.isRTL

class SeriesPreScrollLayoutManager : LinearLayoutManager {

    /**
     * The last focused adapter position; onRequestChildFocus reads it before updating it.
     */
    private var currentPosition = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onRequestChildFocus(
        parent: RecyclerView, state: RecyclerView.State, child: View, focused: View?
    ): Boolean {
        focused?.let { focusedView ->
            val position = getPosition(focusedView)
            // Moving forward, say from 3 to 5, scrolls to 6 so the next item is already on screen.
            // Moving backward scrolls to position - 1. Position 0 gets no backward scroll.
            if (position in (currentPosition + 1 until itemCount)) {
                parent.scrollToPosition(position + 1)
            } else if (position in (1 until currentPosition)) {
                parent.scrollToPosition(position - 1)
            }
            currentPosition = position
        }

        // This always returns true, so RecyclerView treats the request as handled and skips its
        // own scroll-to-child.
        return true
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        // This local value shadows the field and is not stored.
        val currentPosition = getPosition(focused)

        if (isRTL().not()) {
            // Returning the focused view keeps focus on the current item instead of letting it
            // leave the list.
            if (currentPosition == itemCount - 1) if (direction == View.FOCUS_RIGHT) return focused
            if (currentPosition == 0) if (direction == View.FOCUS_LEFT) return focused
        } else {
            if (currentPosition == itemCount - 1) if (direction == View.FOCUS_LEFT) return focused
            if (currentPosition == 0) if (direction == View.FOCUS_RIGHT) return focused
        }

        return super.onInterceptFocusSearch(focused, direction)
    }

    override fun onFocusSearchFailed(
        focused: View, focusDirection: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State
    ): View? {
        // No fallback view when the focus search fails.
        return null
    }
}
