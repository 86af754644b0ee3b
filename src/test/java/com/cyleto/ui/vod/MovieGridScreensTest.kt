/*
 * Runs the real activity through PlayerTestHost against a StubServer, navigating to the all-movies
 * grid and then the search screen and checking what their RecyclerViews show. MainViewModel's
 * uiState is seeded first with two language filters and one genre filter, so the search keyboard's
 * language spinner has a second entry to select. Both screens end with a click on the first card
 * and a wait for MovieDetailDialog among the current fragment's child fragments. tearDown stops
 * the host before the stub server.
 */
package com.cyleto.ui.vod

import android.view.View
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.model.ResendRequest
import app.navigation2.OpenCategoryAction
import app.navigation2.OpenContinueWatchingAction
import app.ui.base.MovieDetailDialog
import com.cyleto.ui.live.LiveTestParts.press
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.vod.movies.all.AllMoviesFragment
import com.cyleto.ui.vod.movies.search.MoviesSearchFragment
import com.istar.onlinetv.R
import main.state.copy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import vod.Filter

/** The result grids as a user reaches them: a row's "See More" (all movies) and the movie search, each opening the detail dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class MovieGridScreensTest {
    private val host = PlayerTestHost()
    /**
     * Port 0 lets the server take any free port, and baseUrl reports the address used.
     */
    private val stub = StubServer().start(0)

    @After
    fun tearDown() {
        host.stop()
        stub.stop()
    }

    /**
     * The wait needs both the adapter count and the laid-out children to reach count, so that
     * getChildAt(0) has a view to click.
     */
    private fun RecyclerView.awaitItems(count: Int) = host.await { adapter!!.itemCount == count && childCount == count }

    private fun clickFirstAndAwaitDialog(grid: RecyclerView) {
        grid.getChildAt(0).performClick()
        host.await { host.current().childFragmentManager.fragments.any { it is MovieDetailDialog } }
    }

    @Test
    fun allMoviesAndSearchShowTheirResults() {
        host.start()
        val main = ViewModelProvider(host.activity)[MainViewModel::class.java]
        main.uiState.value = main.uiState.value.copy(mainResponse = ResendRequest(
            languageFilters = listOf(Filter("0", "All"), Filter("3", "French")), genreFilters = listOf(Filter("0", "All"))))

        // "Latest Movies" (category 1) holds six movies, over two of the stand-in's pages of five
        host.nav.navigate(OpenCategoryAction(stub.baseUrl() + "vod/movies?category=1"))
        host.await { host.current() is AllMoviesFragment }
        // vodGrid is the all-movies fragment's result list, which is expected to fill with six
        // cards.
        val grid = host.current().requireView().findViewById<RecyclerView>(R.id.vodGrid)
        grid.awaitItems(6)
        clickFirstAndAwaitDialog(grid)

        // search: typed letters (8 matches, over two pages of five), then a language filter narrow the results
        host.nav.navigate(OpenContinueWatchingAction(stub.baseUrl() + "vod/movies?category=all"))
        host.await { host.current() is MoviesSearchFragment }
        val search = host.current() as MoviesSearchFragment
        // The filter keyboard belongs to the search fragment's binding, and its results list is
        // part of the keyboard.
        val keyboard = search.binding.vodFilterKeyboard
        val results = keyboard.binding.filterableList
        keyboard.press("r")
        results.awaitItems(8)
        // Index 1 is French in the seeded filters. Selecting it narrows the eight matches for "r"
        // down to two.
        keyboard.binding.languageSpinner.setSelection(1)
        results.awaitItems(2)
        // Results that remain after filtering keep the list visible.
        assertEquals(View.VISIBLE, results.visibility)
        clickFirstAndAwaitDialog(results)
    }
}
