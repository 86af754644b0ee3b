/*
 * Calls onLoadNextPage from two RecyclerView callbacks. Both first test canScrollVertically(1),
 * which is false once the list cannot move further down.
 */
package pagination

import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list has come to rest at its end (it can no longer scroll down),
 * or when a layout shows its end (onScrolled with 0, 0): a page that fits the screen never scrolls.
 */
class PaginationListener(private val onLoadNextPage: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            onLoadNextPage()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A user scroll passes a non-zero delta and is left to the idle check, so one scroll does
        // not ask for the next page twice.
        if (dx == 0 && dy == 0 && !recyclerView.canScrollVertically(1)) {
            onLoadNextPage()
        }
    }
}
