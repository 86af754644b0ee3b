/*
 * Scrolls the focused item into view when focus moves exactly one row up or down, using
 * currentPosition to remember the last focused adapter position.
 */
package com.cyleto.ui.live.category.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridCategoryLayoutManager(
    context: Context,
    spanCount: Int
) : GridLayoutManager(context, spanCount) {
    private var currentPosition = 0

    override fun onRequestChildFocus(
        parent: RecyclerView,
        state: RecyclerView.State,
        child: View,
        focused: View?
    ): Boolean {

        val itemPos: Int? = focused?.let { getPosition(it) }

        if (itemPos != null) {
            // Keep the focused item in view when focus moves exactly one row up or down
            if (itemPos - currentPosition == spanCount || currentPosition - itemPos == spanCount) {
                parent.scrollToPosition(itemPos)
            }
            currentPosition = itemPos
        }

        return super.onRequestChildFocus(parent, state, child, focused)
    }
}
