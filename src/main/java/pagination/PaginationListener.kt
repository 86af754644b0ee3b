package pagination

import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list has come to rest at its end (it can no longer scroll down).
 */
class PaginationListener(private val onLoadNextPage: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            onLoadNextPage()
        }
    }
}
