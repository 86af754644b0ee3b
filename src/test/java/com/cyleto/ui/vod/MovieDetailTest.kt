/*
 * Exercises MovieDetailViewModel only through handleAction, checking favourites against a test
 * server and the played position stored through moviesRepository. Results come back through the
 * playback and pendingSelection flows, or through the repository's local movie flow. Every
 * assertion is preceded by a wait, because the actions complete off the test thread. tearDown
 * closes the server after each test.
 */
package com.cyleto.ui.vod

import app.favorite.ActionResult
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import com.cyleto.ui.vod.VodTestSupport.Companion.await
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import moviedetail.MovieDetailAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vod.VodType

/**
 * Movie detail and player state: favourites on the server, the played position saved for
 * continue watching (the home row) and read back to resume.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MovieDetailTest {
    /**
     * Both endpoints answer with status 1. The assertion below expects the view model's own "Added
     * to Favorites" text, not the server's message.
     */
    private val vod = VodTestSupport(mapOf(
        "/fav/add" to """{"message":"added","status":1}""",
        "/fav/delete" to """{"message":"deleted","status":1}"""
    ))
    /**
     * The movie has id m5, which matches the id passed to the favourite and resume actions.
     */
    private val movie = Movie(emptyList(), "0a1b", "About 5", false, "Drama", "m5", "Movie 5", "c5", null, "p5", "t5")

    @After
    fun tearDown() = vod.close()

    @Test
    fun favouriteAddThenRemove() {
        // favoriteUrl is a shared static value, so it is pointed at the test server before any
        // favourite request goes out; the add and delete paths are appended to it.
        AppConstants.favoriteUrl = vod.url("/fav/")
        val vm = MovieDetailViewModel(vod.vodUseCase, vod.dispatchers, vod.moviesRepository)
        // Starting from not-favourite lets the add be seen flipping isFavorite to true.
        vm.handleAction(MovieDetailAction.SetFavorite(false))
        vm.handleAction(MovieDetailAction.AddToFavorite("m5"))
        await { vm.playback.value.isFavorite }
        assertEquals("Added to Favorites", (vm.playback.value.favoriteRequestMessage as ActionResult.Success).message)
        vm.handleAction(MovieDetailAction.RemoveFromFavorite("m5"))
        await { !vm.playback.value.isFavorite }
        // Requests are taken in the order they were sent, so add must come before delete.
        assertEquals("/fav/add", vod.server.takeRequest().requestUrl!!.encodedPath)
        assertEquals("/fav/delete", vod.server.takeRequest().requestUrl!!.encodedPath)
    }

    @Test
    fun playedPositionIsSavedShownAndResumed() {
        val vm = MovieDetailViewModel(vod.vodUseCase, vod.dispatchers, vod.moviesRepository)
        vm.handleAction(MovieDetailAction.UpdateMovie(movie.copy()))
        // A position of 30 s out of 100 s is stored as a continue-watching entry that carries both
        // values.
        vm.handleAction(MovieDetailAction.UpdatePosition(30_000L, 100_000L))
        // The repository flow is read inside the wait, so each poll sees the latest stored list.
        await { runBlocking { vod.moviesRepository.getLocalMoviesFlow().first() }.isNotEmpty() }

        // the continue-watching row of the movies home
        val row = runBlocking { vod.moviesRepository.getLocalMoviesFlow().first() }
        val type = row.single().vodType as VodType.CwMovie
        assertEquals(30_000L, type.position)
        assertEquals(100_000L, type.duration)

        // play again: the dialog's look-up hands the player the position to resume from
        vm.handleAction(MovieDetailAction.LoadLocalCw("m5"))
        await { vm.pendingSelection.value != null }
        assertEquals(30_000L, vm.pendingSelection.value!!.position)

        // watched to the end: the movie leaves the row
        vm.handleAction(MovieDetailAction.UpdatePosition(97_000L, 100_000L))
        await { runBlocking { vod.moviesRepository.getLocalMoviesFlow().first() }.isEmpty() }
    }
}
