/*
 * Builds the movies home rows outside the app: a bare FragmentActivity with the app theme, a
 * MainMoviesViewModel from VodTestSupport, and a VodCategoryAdapter whose click and focus
 * callbacks append to lists. One "Action" category holding a movie card and a see-more item is
 * bound inside a VerticalGridView. The test then reads the row's view holder and its inner card
 * list and checks the title, the card count and the see-more icon. It also checks the reported
 * click and focus, the card position stored in the view model's state, and the selection restored
 * when the row is bound again.
 */
package com.cyleto.ui.vod

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyleto.ui.vod.movies.main.MainMoviesViewModel
import com.istar.onlinetv.R
import focus.listener.VodCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import vod.SeriesCategory
import vod.VodItem
import vod.VodType
import vod.card.VodCategoryAdapter

/** The movies home rows as the screen shows them: one titled row per category, cards, the "See More" tile, click and focus, a rebound row's remembered card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "xlarge-land")
class MoviesRowsViewTest {
    /**
     * Built with an empty map and closed after the test.
     */
    private val vod = VodTestSupport(emptyMap())

    @After
    fun tearDown() = vod.close()

    /**
     * Every field is derived from the id, so card names read "Movie <id>".
     */
    private fun item(id: String, type: VodType) = VodItem("d$id", false, "Drama", id, "Movie $id", "c$id", null, "p$id", "t$id", type)

    @Test
    fun rowsShowCardsAndReportClicksAndFocus() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_ZinaTV)
        val vm = MainMoviesViewModel(vod.vodUseCase, vod.dispatchers)
        val clicked = mutableListOf<VodItem>()
        val focused = mutableListOf<VodItem>()
        val adapter = VodCategoryAdapter(vm, Glide.with(activity), { clicked += it }, { v, _ -> focused += v })
        val movie = item("1", VodType.Movie("0a1b", emptyList()))
        // This id is what the adapter treats as the see-more tile, so that card is expected to
        // show moreIcon.
        val seeMore = item("extra_see_more_item_id", VodType.All("Action", "http://127.0.0.1/action"))
        adapter.items.add(SeriesCategory("Action", "http://127.0.0.1/action", mutableListOf(movie, seeMore)))
        val list = VerticalGridView(activity).apply { this.adapter = adapter }
        activity.setContentView(list)
        // Runs the pending layout, so the row's view holder exists before it is looked up.
        ShadowLooper.idleMainLooper()

        val row = (list.findViewHolderForAdapterPosition(0) as VodCategoryAdapter.CategoryViewHolder)
        assertEquals("Action", row.binding.title.text.toString())
        val cards = row.binding.content as RecyclerView
        // A second idle lets the inner card list lay out its two cards.
        ShadowLooper.idleMainLooper()
        assertEquals(2, cards.adapter!!.itemCount)
        val first = cards.findViewHolderForAdapterPosition(0)!!.itemView as VodCardView
        val last = cards.findViewHolderForAdapterPosition(1)!!.itemView as VodCardView
        // the "See More" tile shows its icon and name
        assertEquals(View.VISIBLE, last.binding.moreIcon.visibility)
        assertEquals("Movie extra_see_more_item_id", last.binding.vodName.text.toString())

        first.binding.imageContainer.performClick()
        assertSame(movie, clicked.single())
        // The listener is called directly rather than by moving focus, so the reported item is
        // checked without depending on focus handling in the test window.
        first.binding.imageContainer.onFocusChangeListener.onFocusChange(first.binding.imageContainer, true)
        assertSame(movie, focused.last())
        // the focused card is remembered (row 0, position 0) for when the rows come back
        assertEquals(0, vm.state.value.cardPosition.sectionId)

        // a row bound again (recycled, or its data refreshed) selects the remembered card again
        last.binding.imageContainer.requestFocus()
        // Focusing the second card stores position 1 in the view model's state.
        assertEquals(1, vm.state.value.cardPosition.position)
        // Binding the same holder again must select position 1 from that state, not reset the row
        // to position 0.
        adapter.onBindViewHolder(row, 0)
        assertEquals(1, (row.binding.content as HorizontalGridView).selectedPosition)
    }
}
