/*
 * Drives the movie grid and movie search view models against a test server that answers paths from
 * a route map, then waits on their uiState flows for the outcome. setUp builds the support object
 * before it writes the routes, because the first page's next link is made from support.url. Each
 * test calls setUp itself, and tearDown closes whichever support was last stored in vod.
 */
package com.cyleto.ui.vod

import app.state.LoadState
import com.cyleto.ui.viewmodels.vod.movies.all.AllMoviesViewModel
import com.cyleto.ui.viewmodels.vod.movies.search.MoviesSearchViewModel
import com.cyleto.ui.vod.VodTestSupport.Companion.await
import com.cyleto.ui.vod.VodTestSupport.Companion.movie
import com.cyleto.ui.vod.VodTestSupport.Companion.page
import keyboard.model.LanguageKeyboardFilter
import filter.KeyboardFilterDefaults
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.SearchState

/** "All" grid of a category (next page as the list scrolls) and the search request of the movie search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AllMoviesPagingTest {
    /**
     * This is assigned by setUp rather than at construction, so every test must call setUp before
     * tearDown runs.
     */
    private lateinit var vod: VodTestSupport

    private fun setUp(): VodTestSupport {
        lateinit var support: VodTestSupport
        // This maps request paths to response bodies; /vod/missing has no entry, and the failure
        // test relies on that.
        val routes = HashMap<String, String>()
        support = VodTestSupport(routes)
        // Page one holds two movies and links to page two, which holds one movie and an empty next
        // link, so a fully loaded grid has three items.
        routes["/vod/p1"] = page("Action", support.url("/vod/p2"), movie("1"), movie("2"))
        routes["/vod/p2"] = page("Action", "", movie("3"))
        // This is a category with no movies and no next link, used to reach the Done state.
        routes["/vod/empty"] = page("Nothing", "")
        routes["/vod/search"] = page("Search", "", movie("9"))
        vod = support
        return support
    }

    @After
    fun tearDown() = vod.close()

    @Test
    fun loadsNextPageOnceAndDropsARepeatedPage() {
        val vod = setUp()
        val vm = AllMoviesViewModel(vod.vodUseCase, vod.dispatchers)
        vm.loadPage(vod.url("/vod/p1"), false)
        // Loading does not finish on the test thread, so the test waits for the state to change
        // instead of reading it at once.
        await { vm.uiState.value.items.size == 2 }
        assertEquals("Action", vm.uiState.value.categoryName)
        // The stored nextPage is the link that page one returned.
        assertEquals(vod.url("/vod/p2"), vm.uiState.value.nextPage)

        // Passing the stored next link appends page two to the items already shown rather than
        // replacing them.
        vm.loadNextPage(vm.uiState.value.nextPage)
        await { vm.uiState.value.items.size == 3 }
        assertEquals(listOf("1", "2", "3"), vm.uiState.value.items.map { it.id })
        // Page two's empty next link becomes the stored nextPage, which marks the end of the
        // category.
        assertEquals("", vm.uiState.value.nextPage)
        assertTrue(!vm.uiState.value.isLoadingNextPage)

        // the last page again (its next equals the stored one) is not appended twice; "" loads nothing
        vm.loadPage(vod.url("/vod/p2"), true)
        vm.loadNextPage("")
        // Neither call produces a state change the test could wait for, so a fixed pause gives any
        // extra load time to land before the count is checked.
        Thread.sleep(300)
        assertEquals(3, vm.uiState.value.items.size)
    }

    @Test
    fun emptyCategoryIsDoneAndFailureShowsMessage() {
        val vod = setUp()
        val vm = AllMoviesViewModel(vod.vodUseCase, vod.dispatchers)
        // An empty page ends in Done, not in an error.
        vm.loadPage(vod.url("/vod/empty"), false)
        await { vm.uiState.value.event is LoadState.Done }
        // No route exists for this path, so the load fails and the state carries the error text
        // checked below.
        vm.loadPage(vod.url("/vod/missing"), false)
        await { vm.uiState.value.event is LoadState.Error }
        assertEquals("Failed to load movies..!", (vm.uiState.value.event as LoadState.Error).errorText)
    }

    @Test
    fun searchSendsQueryLanguageAndGenre() {
        val vod = setUp()
        val vm = MoviesSearchViewModel(vod.vodUseCase, vod.dispatchers)
        // The URL already carries category=all, and the view model adds the search, language and
        // genre parameters from the SearchState. The language filter's value 3 is sent as
        // language, and the NONE genre default sends an empty genre.
        vm.search(vod.url("/vod/search?category=all"),
            SearchState("star wars", LanguageKeyboardFilter("English", "3"), KeyboardFilterDefaults.NONE))
        await { vm.uiState.value.items.isNotEmpty() }
        // This reads the request the server recorded, so its query parameters can be checked.
        val request = vod.server.takeRequest().requestUrl!!
        assertEquals("all", request.queryParameter("category"))
        assertEquals("star wars", request.queryParameter("search"))
        assertEquals("3", request.queryParameter("language"))
        assertEquals("", request.queryParameter("genre"))
        assertEquals("star wars", vm.uiState.value.searchState.query)
    }
}
