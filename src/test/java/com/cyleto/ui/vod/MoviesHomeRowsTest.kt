/*
 * Feeds MainMoviesViewModel and MainSeriesViewModel a MoviesLoaded list of category links and
 * checks the rows they build from the test server's pages. The favourites link has no route, yet
 * it yields neither a row nor an error, so it is not loaded as a row. Rows are read from
 * categories and failures from state.loadState, each after a wait, because loading finishes off
 * the test thread.
 */
package com.cyleto.ui.vod

import app.state.LoadState
import com.cyleto.ui.vod.VodTestSupport.Companion.await
import com.cyleto.ui.vod.VodTestSupport.Companion.movie
import com.cyleto.ui.vod.VodTestSupport.Companion.page
import com.cyleto.ui.vod.VodTestSupport.Companion.series
import com.cyleto.ui.vod.movies.main.MainMoviesViewModel
import com.cyleto.ui.vod.series.main.MainSeriesViewModel
import intent.MoviesIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vod.PackagedCategoryItem
import vod.VodType

/** Home rows of the main response's movie-home / series-home links: one row per link with items, each ending in "See More". */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoviesHomeRowsTest {
    /**
     * Action has two movies, Empty has none, and Drama holds one series. Any other path has no
     * route.
     */
    private val vod = VodTestSupport(mapOf(
        "/vod/movies/action" to page("Action", "", movie("1"), movie("2")),
        "/vod/movies/empty" to page("Empty", ""),
        "/vod/series/drama" to page("Drama", "", series("5"))
    ))

    @After
    fun tearDown() = vod.close()

    @Test
    fun movieRowsEndWithSeeMoreAndEmptyRowsAreDropped() {
        val vm = MainMoviesViewModel(vod.vodUseCase, vod.dispatchers)
        val action = vod.url("/vod/movies/action")
        vm.handleAction(MoviesIntent.MoviesLoaded(listOf(
            PackagedCategoryItem(vod.url("/vod/movies/favorites"), "Favorites"),
            PackagedCategoryItem(action, "Action"),
            PackagedCategoryItem(vod.url("/vod/movies/empty"), "Empty"))))
        await { vm.categories.value.isNotEmpty() }
        // Only Action has items: favourites is skipped and the empty category is dropped, so
        // single() holds.
        val row = vm.categories.value.single()
        assertEquals("Action", row.title)
        // The see-more item is appended after the page's movies.
        assertEquals(listOf("1", "2", "extra_see_more_item_id"), row.items.map { it.id })
        // Its All type carries the row's title and link, so it can open the full category.
        assertEquals(VodType.All("Action", action), row.items.last().vodType)
        // The movie's url is taken from the page body built by movie("1").
        assertEquals("0a1b", (row.items[0].vodType as VodType.Movie).url)
        // A successful load with rows leaves loadState at Idle.
        assert(vm.state.value.loadState is LoadState.Idle)
    }

    @Test
    fun seriesRowsAndFailure() {
        val vm = MainSeriesViewModel(vod.seriesUseCase, vod.dispatchers)
        vm.handleAction(MoviesIntent.MoviesLoaded(listOf(
            PackagedCategoryItem(vod.url("/vod/series/favorites"), "Favorites"),
            PackagedCategoryItem(vod.url("/vod/series/drama"), "Drama"))))
        await { vm.categories.value.isNotEmpty() }
        // The series item with id 5 gets a Series type wrapping SEASONS_5.
        assertEquals(VodType.Series("SEASONS_5"), vm.categories.value.single().items.first().vodType)

        // A separate view model keeps this failure apart from the rows loaded above.
        val failing = MainMoviesViewModel(vod.vodUseCase, vod.dispatchers)
        failing.handleAction(MoviesIntent.MoviesLoaded(listOf(
            PackagedCategoryItem(vod.url("/vod/movies/favorites"), "Favorites"),
            PackagedCategoryItem(vod.url("/vod/movies/missing"), "Missing"))))
        // A link without a route puts the whole state into Error rather than just dropping that
        // row.
        await { failing.state.value.loadState is LoadState.Error }
    }
}
