/*
 * Opens MainMoviesFragment through the global movie action, after seeding MainViewModel's uiState
 * with a main response. That response lists three movie-home links and an all link, all on the
 * stub server. openHome waits until the outer row adapter holds two rows and returns the fragment.
 * The tests then read the home's trailer player, covering its media item and its ended state, and
 * the alpha values of the cover image and the trailer view.
 */
package com.cyleto.ui.vod

import androidx.lifecycle.ViewModelProvider
import app.model.ResendRequest
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.vod.movies.main.MainMoviesFragment
import com.google.android.exoplayer2.Player
import com.istar.onlinetv.R
import main.state.copy
import movie.response.ResponseDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import vod.PackagedCategoryItem
import vod.SeriesCategory

/** The movies home as the side panel opens it: a row per movie-home link (the first is favourites), and the focused movie's trailer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class MoviesHomeScreenTest {
    private val host = PlayerTestHost()
    private val stub = StubServer().start(0)

    @After
    fun tearDown() {
        host.stop()
        stub.stop()
    }

    private fun openHome(): MainMoviesFragment {
        host.start()
        val main = ViewModelProvider(host.activity)[MainViewModel::class.java]
        // This builds a category link on the stub server, so every row loads its page from there.
        fun link(category: String) = stub.baseUrl() + "vod/movies?category=$category"
        main.uiState.value = main.uiState.value.copy(mainResponse = ResendRequest(details = ResponseDetails(listOf(
            PackagedCategoryItem(link("favorites"), "Favorites"), PackagedCategoryItem(link("2"), "Action Movies"),
            PackagedCategoryItem(link("3"), "Family")), link("all"))))
        host.nav.navigate(R.id.action_global_movieFragment)
        // Two rows are expected from three links, because the favourites link gives no row here.
        host.await { (host.current() as? MainMoviesFragment)?.outerArrayAdapter?.items?.size == 2 }
        return host.current() as MainMoviesFragment
    }

    @Test
    fun rowsOfTheHomeLinksAndTheFocusedMoviesTrailer() {
        val home = openHome()
        // The rows keep the order of their links, minus favourites.
        assertEquals(listOf("Action Movies", "Family"), home.outerArrayAdapter.items.map { (it as SeriesCategory<*>).title })

        // the first poster takes the focus; after a moment its trailer plays behind the texts
        val player = home.trailerPlayer.playerController.player
        host.await { player.currentMediaItem != null }
        // The trailer URL is the stub server's media path for movie m2, the movie of the first
        // focused poster.
        assertEquals(stub.baseUrl() + "media/trailer/movie-m2/index.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun theCoverComesBackWhenTheTrailerEnds() {
        val home = openHome()
        // the stand-in's trailer lasts a second: shown over the cover while it plays, then the cover again
        val player = home.trailerPlayer.playerController.player
        // The wait lasts until playback reaches STATE_ENDED, because the switch back to the cover
        // follows the end of the trailer.
        host.await { player.playbackState == Player.STATE_ENDED }
        // Alpha 1 on the cover and 0 on the trailer view means the cover is shown again.
        host.await { home.vodBinding.vodImage.alpha == 1f && home.vodBinding.vodTrailerPlayer.alpha == 0f }
    }
}
