/*
 * Plays episodes of a one-season series in the full app through PlayerTestHost, reaching the
 * player by clicking the first episode row in series details. Each episode link is a media-server
 * .m3u8 URL encrypted with the VOD key, so the player has to decrypt it, and every such URL
 * receives the same 100 s playlist. The tests check which media item the player holds after next
 * and previous clicks, the buttons' enabled states, the progress written on pause and read back in
 * details, and the one-time resume in onPlaybackReady. tearDown stops the host after each test.
 */
package com.cyleto.ui.vod

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import com.cyleto.ui.vod.series.player.SeriesPlayerFragment
import com.istar.onlinetv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import series.action.SeriesAction

/** The series player from an episode of series details: next/previous within the season, progress saved, resume. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class SeriesPlayerTest {
    /**
     * One host per test instance; its start() runs inside playFirstEpisode, after routes are
     * filled.
     */
    private val host = PlayerTestHost()

    @After
    fun tearDown() = host.stop()

    /**
     * For example, episode(2) has episode 2 and the encrypted URL of /vod/7/e2.m3u8 as its link.
     */
    private fun episode(n: Int) = """{"episode":$n,"link":"${host.encrypted(host.url("/vod/7/e$n.m3u8"))}","subtitle":[]}"""

    /** Opens series 7 (one season of [count] episodes) in details and plays its first episode from there. */
    private fun playFirstEpisode(count: Int): SeriesPlayerFragment {
        // Registered before start() so the seasons request made when details open finds its body;
        // count 3 gives one season holding e1, e2 and e3.
        host.routes["/vod/series/7/seasons"] = """{"season":[[${(1..count).joinToString(",") { episode(it) }}]]}"""
        host.start()
        val details = ViewModelProvider(host.activity)[SeriesDetailsViewModel::class.java]
        // Navigates by destination id with a hand-built argument bundle, whose keys must match the
        // destination's argument names.
        host.nav.navigate(R.id.seriesDetailsFragment, bundleOf(
            "seriesName" to "Series 7", "seriesCover" to "c", "seriesPoster" to "p", "seriesTrailer" to null,
            "seriesId" to "7", "seriesDescription" to "About", "seriesFav" to false, "seriesGenre" to "Drama",
            "seriesThumbnail" to "t", "seriesSeason" to host.url("/vod/series/7/seasons")))
        host.await { details.episodesStateFlow.value.size == count }
        val episodes = (host.current() as SeriesDetailsFragment).binding.episodesList
        // Rows get view holders only after a layout pass, which runs on the main looper that await
        // idles.
        host.await { episodes.findViewHolderForAdapterPosition(0) != null }
        episodes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.await { host.current() is SeriesPlayerFragment }
        return host.current() as SeriesPlayerFragment
    }

    @Test
    fun episodeFromDetailsNextPreviousProgressAndResume() {
        val player = playFirstEpisode(3)
        val details = ViewModelProvider(host.activity)[SeriesDetailsViewModel::class.java]
        val exo = player.playerWrapper.player!!
        fun playing() = exo.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertEquals(host.url("/vod/7/e1.m3u8"), playing())
        assertEquals("Series 7", player.binding.vodName.text.toString())
        // The season and episode text is set later than the name, so it is awaited rather than
        // read at once.
        host.await { player.binding.seasonAndEpisode.text.toString() == "Season 1 Episode 1" }

        // first episode of the season: no previous
        assertFalse(player.binding.playPreviousEpisode.isEnabled)
        // performClick runs the listener even on a disabled view, so this checks that the handler
        // itself stays on e1.
        player.binding.playPreviousEpisode.performClick()
        host.idle()
        assertEquals(host.url("/vod/7/e1.m3u8"), playing())

        player.binding.playNextEpisode.performClick()
        host.await { playing() == host.url("/vod/7/e2.m3u8") }
        assertTrue(player.binding.playPreviousEpisode.isEnabled && player.binding.playNextEpisode.isEnabled)
        player.binding.playNextEpisode.performClick()
        host.await { playing() == host.url("/vod/7/e3.m3u8") }
        // last episode: no next
        assertFalse(player.binding.playNextEpisode.isEnabled)
        player.binding.playNextEpisode.performClick()
        host.idle()
        assertEquals(host.url("/vod/7/e3.m3u8"), playing())
        player.binding.playPreviousEpisode.performClick()
        host.await { playing() == host.url("/vod/7/e2.m3u8") }
        // Back on e2, the details view model's selected episode index is 1, so player and details
        // share one selection.
        assertEquals(1, details.selectionStateFlow.value.selectedEpisodeIndex)

        // 40 s of episode 2 watched: saved for continue watching, read back as its progress
        host.await { exo.duration == 100_000L }
        // onPlayerPaused is called directly, rather than pausing playback, to write progress at 40
        // 000 ms.
        player.playerWrapper.seekTo(40_000L)
        player.onPlayerPaused()
        host.await {
            // The read is re-sent on each poll because the save runs asynchronously and an earlier
            // read can miss it.
            details.handleAction(SeriesAction.GetLocalSeries("7"))
            Thread.sleep(20)
            details.episodesStateFlow.value[1].position == 40_000L
        }
        assertEquals(100_000L, details.episodesStateFlow.value[1].duration)

        // once ready, the player goes to the selected episode's saved position, once only
        player.playerWrapper.seekTo(0L)
        // After a seek to 0, the first ready callback jumps to the saved 40 000 ms; the second
        // leaves the position at 0, so the resume happens once.
        player.onPlaybackReady()
        assertEquals(40_000L, exo.currentPosition)
        player.playerWrapper.seekTo(0L)
        player.onPlaybackReady()
        assertEquals(0L, exo.currentPosition)
    }

    @Test
    fun previousAndNextEachFollowTheirOwnRule() {
        // a two-episode season: on episode 2 previous shows, back on episode 1 next shows again
        val player = playFirstEpisode(2)
        fun playing() = player.playerWrapper.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        player.binding.playNextEpisode.performClick()
        host.await { playing() == host.url("/vod/7/e2.m3u8") }
        assertTrue(player.binding.playPreviousEpisode.isEnabled)
        // On the last of two episodes, next is disabled while previous is enabled; each button's
        // state depends only on its own neighbour.
        assertFalse(player.binding.playNextEpisode.isEnabled)
        player.binding.playPreviousEpisode.performClick()
        host.await { playing() == host.url("/vod/7/e1.m3u8") }
        assertTrue(player.binding.playNextEpisode.isEnabled)
        assertFalse(player.binding.playPreviousEpisode.isEnabled)
    }
}
