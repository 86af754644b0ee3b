package com.cyleto.ui.vod

import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.subtitle.PlayerSubtitleDialog
import com.cyleto.data.result.ApiResult
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import com.cyleto.ui.vod.movies.player.MoviePlayerFragment
import com.cyleto.ui.vod.player.seek_to.SeekToDialog
import com.cyleto.ui.vod.player.subtitle.SubtitleAdapter
import com.google.android.exoplayer2.Player
import com.istar.onlinetv.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.PlayerIntentFactory
import subtitle.SubtitleJson

/** The movie player from its deep link: decrypted stream, subtitle choice, go-to, background and back, progress saved, resume. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class MoviePlayerTest {
    private val host = PlayerTestHost()

    @After
    fun tearDown() = host.stop()

    /** The launcher's link to a movie (as MediaSynchronizer builds it: from the deep link, no resume). */
    private fun open(): MoviePlayerFragment {
        val subtitles = Uri.encode("""[{"language":"en","link":"${host.url("/sub/en.srt")}"}]""")
        host.nav.navigate(Uri.parse("zina://movie/$subtitles/true/false/Robot%20Garden/m5/" +
            "${host.encrypted(host.url("/vod/m5/index.m3u8"))}/About/false/Drama/c/p/t/th/0/0"))
        host.await { host.current() is MoviePlayerFragment }
        return host.current() as MoviePlayerFragment
    }

    @Test
    fun deepLinkPlaysSubtitleGoToSavesProgressAndResumes() {
        host.start()
        val detail = ViewModelProvider(host.activity)[MovieDetailViewModel::class.java]
        var player = open()
        val exo = player.playerWrapper.player!!
        assertEquals(host.url("/vod/m5/index.m3u8"), exo.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals("Robot Garden", player.binding.vodName.text.toString())

        // subtitles: "No subtitle" then the movie's list; choosing one plays it beside the stream
        player.binding.playerSubtitle.performClick()
        host.await { player.childFragmentManager.fragments.any { it is PlayerSubtitleDialog } }
        val list = (player.childFragmentManager.fragments.single { it is PlayerSubtitleDialog } as PlayerSubtitleDialog).binding.subtitleList
        host.await { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("No subtitle", "en"), (list.adapter as SubtitleAdapter).currentList.map { it.language })
        (list.findViewHolderForAdapterPosition(1) as RecyclerView.ViewHolder).itemView.performClick()
        host.await { exo.currentMediaItem!!.localConfiguration!!.subtitleConfigurations.isNotEmpty() }
        assertEquals(host.url("/sub/en.srt"), exo.currentMediaItem!!.localConfiguration!!.subtitleConfigurations[0].uri.toString())

        // the resize button steps the picture's resize mode (fit, then fixed width ...)
        assertEquals(0, player.binding.vodPlayerView.resizeMode)
        player.binding.playerResizeMode.performClick()
        host.await { player.binding.vodPlayerView.resizeMode == 1 }

        // nothing is saved at the start (2 s or less)
        player.onPlayerPaused()
        assertEquals(0L, detail.movie.value!!.position)

        // go to 00:00:30 once the playlist tells the duration (100 s)
        host.await { exo.duration == 100_000L }
        player.binding.playerGoto.performClick()
        host.await { host.activity.supportFragmentManager.fragments.any { it is SeekToDialog } }
        val goTo = host.activity.supportFragmentManager.fragments.single { it is SeekToDialog }.requireView()
        goTo.findViewById<EditText>(R.id.second).setText("30")
        goTo.findViewById<Button>(R.id.go_button).performClick()
        host.await { exo.currentPosition == 30_000L }

        // sent to the background, the player stops; back in front, it loads again
        host.controller.pause().stop()
        assertEquals(Player.STATE_IDLE, exo.playbackState)
        host.controller.start().resume()
        assertNotEquals(Player.STATE_IDLE, exo.playbackState)
        assertEquals(30_000L, exo.currentPosition)

        // back leaves a player opened by the link for the movies home (a first press may only hide
        // the controls); leaving saves the position for continue watching
        host.await {
            host.activity.onBackPressedDispatcher.onBackPressed()
            host.nav.currentDestination!!.id == R.id.moviesFragment
        }
        host.await { runBlocking { detail.movieRepository.getLocalMovieById("m5") } is ApiResult.Success<*> }
        val saved = (runBlocking { detail.movieRepository.getLocalMovieById("m5") } as ApiResult.Success<Movie>).data!!
        assertEquals(30_000L, saved.position)
        assertEquals(100_000L, saved.duration)

        // played again from the movies home (its navigation to the player; no trailer): resume
        host.nav.navigate(PlayerIntentFactory.create(
            SubtitleJson.subtitlesToJson(emptyList<Any>()), "Robot Garden", "m5", host.encrypted(host.url("/vod/m5/index.m3u8")),
            "About", false, "Drama", "c", "p", null, "th", true, 30_000L, 100_000L))
        host.await { host.current() is MoviePlayerFragment && host.current() !== player }
        player = host.current() as MoviePlayerFragment
        // once ready the player goes to the saved position, once only
        host.await { detail.pendingSelection.value?.position == 30_000L }
        player.onPlaybackReady()
        assertEquals(30_000L, player.playerWrapper.player!!.currentPosition)
        player.playerWrapper.seekTo(5_000L)
        player.onPlaybackReady()
        assertEquals(5_000L, player.playerWrapper.player!!.currentPosition)
    }
}
