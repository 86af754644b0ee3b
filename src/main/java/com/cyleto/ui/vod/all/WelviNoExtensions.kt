/*
 * Builds the scroll listener that paginated grids such as WelviNoBaseFragment use to ask for more
 * items.
 */
package com.cyleto.ui.vod.all

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Calls onLastItemReached once scrolling stops with the last adapter item laid out.
internal fun getPaginationScrollListener(
    onLastItemReached: () -> Unit
): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Takes the last attached child, the bottom-most laid-out row; the null check below
            // skips the case where no view is returned.
            val view = recyclerView.layoutManager?.getChildAt(recyclerView.layoutManager!!.childCount - 1)
            if (view != null) {
                val lastItemPosition = recyclerView.layoutManager?.getPosition(view)
                val lastPosition = recyclerView.layoutManager!!.itemCount - 1
                // With 40 items this fires only when that row's adapter position is 39, and it
                // fires again on every later idle stop while that row stays laid out.
                if (lastItemPosition == lastPosition) {
                    onLastItemReached()
                }
            }
        }
    }
}
