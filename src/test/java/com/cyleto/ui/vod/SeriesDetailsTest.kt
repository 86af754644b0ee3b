/*
 * Drives SeriesDetailsViewModel directly over VodTestSupport's local server and temporary store,
 * then runs two cases on the full app through PlayerTestHost. The view model fetches the seasons
 * JSON, exposes seasons, episodes and the selection as state flows, and writes watch progress
 * through seriesRepository, which the tests poll until the write lands. The first two tests need
 * no activity and keep the plain Application. The last two switch to App on an xlarge landscape
 * screen and navigate the way the UI does. JUnit builds a new instance per test, so each test gets
 * its own server and store, and tearDown closes them.
 */
package com.cyleto.ui.vod

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.navigation2.NavGraphDirections
import com.cyleto.data.result.ApiResult
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.ui.vod.VodTestSupport.Companion.await
import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import com.cyleto.zinatv.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import series.action.SeriesAction

/**
 * Series details: seasons {"season": [[...]]} → seasons and episodes, selection, watched progress saved and shown;
 * on the program (App, MainActivity): opened from continue watching and from the TV-home link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SeriesDetailsTest {
    /**
     * Two seasons, of two and three episodes (a1, a2 and b1 to b3); only b1 carries a subtitle.
     */
    private val seasons = """{"season":[
        [{"episode":1,"link":"a1","subtitle":[]},{"episode":2,"link":"a2","subtitle":[]}],
        [{"episode":1,"link":"b1","subtitle":[{"language":"en","link":"b1.srt"}]},{"episode":2,"link":"b2","subtitle":[]},{"episode":3,"link":"b3","subtitle":[]}]]}"""
    /**
     * Only this path is routed; any other request to vod's server gets 404.
     */
    private val vod = VodTestSupport(mapOf("/vod/series/7/seasons" to seasons))

    @After
    fun tearDown() = vod.close()

    @Test
    fun seasonsEpisodesSelectionAndProgress() {
        val seasonsUrl = vod.url("/vod/series/7/seasons")
        val series = Series(seasonsUrl, "About 7", false, "Drama", "7", "Series 7", "c", null, "p", "t")
        val vm = SeriesDetailsViewModel(vod.seriesUseCase, vod.dispatchers, vod.seriesRepository)
        vm.handleAction(SeriesAction.SetCurrentSeries(series))
        vm.handleAction(SeriesAction.GetSeriesSeasons(seasonsUrl))
        // Fetching runs off the main thread, so await polls until both seasons have arrived.
        await { vm.seasonsStateFlow.value.size == 2 }
        // the index in "season" is the season number; the first season's episodes are shown
        assertEquals(listOf(0, 1), vm.seasonsStateFlow.value.map { it.season })
        assertEquals(listOf("a1", "a2"), vm.episodesStateFlow.value.map { it.link })
        assertEquals(2, vm.selectedSeriesFlow.value!!.seasonList!!.size)

        vm.handleAction(SeriesAction.SelectSeason(1))
        vm.handleAction(SeriesAction.SetEpisodes(1))
        vm.handleAction(SeriesAction.SetEpisodes(5)) // no such season: ignored
        vm.handleAction(SeriesAction.SelectEpisode(1))
        // After SetEpisodes(5) the episodes are still those of season index 1, and the selection
        // holds season 1, episode 1, which is b2.
        assertEquals(listOf("b1", "b2", "b3"), vm.episodesStateFlow.value.map { it.link })
        assertEquals(1, vm.selectionStateFlow.value.selectedSeasonIndex)
        assertEquals(1, vm.selectionStateFlow.value.selectedEpisodeIndex)

        // watching season 2 episode 2 to 40 % is saved and comes back as that episode's progress
        vm.handleAction(SeriesAction.UpsertSeriesToCw(40_000L, 100_000L))
        // Polls the store until the upsert has landed; runBlocking lets the repository call run
        // inside the plain await lambda.
        await { vod.seriesRepository.let { kotlinx.coroutines.runBlocking { it.getSeries("7") } }.data != null }
        vm.handleAction(SeriesAction.GetLocalSeries("7"))
        // Waits until loadingFlow reads true after the local load; the positions merged from the
        // store are read straight after.
        await { vm.loadingFlow.value }
        // Season index 1, episode index 1 is b2, the selected episode; it carries both the saved
        // position and the duration.
        val episode = vm.seasonsStateFlow.value[1].episodeList[1]
        assertEquals(40_000L, episode.position)
        assertEquals(100_000L, episode.duration)
        // Its unwatched neighbour b1 keeps position 0, so progress attaches to one episode only.
        assertEquals(0L, vm.seasonsStateFlow.value[1].episodeList[0].position)
    }

    @Test
    fun lastEpisodeNearlyWatchedLeavesHistory() {
        val seasonsUrl = vod.url("/vod/series/7/seasons")
        val series = Series(seasonsUrl, "About 7", false, "Drama", "7", "Series 7", "c", null, "p", "t")
        val vm = SeriesDetailsViewModel(vod.seriesUseCase, vod.dispatchers, vod.seriesRepository)
        vm.handleAction(SeriesAction.SetCurrentSeries(series))
        vm.handleAction(SeriesAction.GetSeriesSeasons(seasonsUrl))
        await { vm.selectedSeriesFlow.value?.seasonList != null }
        vm.handleAction(SeriesAction.SelectSeason(1))
        vm.handleAction(SeriesAction.SetEpisodes(1))
        // Saving 10 % of b1 first creates a stored record; the await below proves it exists before
        // the drop is tested.
        vm.handleAction(SeriesAction.SelectEpisode(0))
        vm.handleAction(SeriesAction.UpsertSeriesToCw(10_000L, 100_000L))
        await { kotlinx.coroutines.runBlocking { vod.seriesRepository.getSeries("7") }.data != null }
        // the last episode of the last season watched to 96 %: the series is dropped
        vm.handleAction(SeriesAction.SelectEpisode(2))
        // 96 000 of 100 000 ms on b3, index 2 of the last season, removes the stored series, so
        // getSeries returns null data.
        vm.handleAction(SeriesAction.UpsertSeriesToCw(96_000L, 100_000L))
        await { kotlinx.coroutines.runBlocking { vod.seriesRepository.getSeries("7") }.data == null }
    }

    /** Runs [block] on the program as it starts (App, MainActivity; the licence check ends on the account screen). */
    private fun onTheProgram(block: (PlayerTestHost) -> Unit) {
        // A fresh host per call, stopped in finally, so the activity and both servers are released
        // even when the block's assertions fail.
        val host = PlayerTestHost()
        try {
            host.start()
            block(host)
        } finally {
            host.stop()
        }
    }

    @Test
    @Config(application = App::class, qualifiers = "xlarge-land")
    fun continueWatchingSelectsTheWatchedEpisodeOnce() = onTheProgram { host ->
        val seasonsUrl = vod.url("/vod/series/7/seasons")
        val series = Series(seasonsUrl, "About 7", false, "Drama", "7", "Series 7", "c", null, "p", "t")
        // Taken from the activity's ViewModelProvider, so this is the activity-scoped instance,
        // not a new one.
        val vm = ViewModelProvider(host.activity)[SeriesDetailsViewModel::class.java]
        fun selected() = vm.selectionStateFlow.value.let { it.selectedSeasonIndex to it.selectedEpisodeIndex }
        // watched: season 1 episode 2 (the card shows "S1 E2"); the server's last is season 2 episode 3
        runBlocking {
            // Fetches through the repository itself and saves 40 000 of 100 000 ms on season index
            // 0, episode index 1, before the screen is opened.
            val seasons = (vm.seriesRepo.fetchSeasons(seasonsUrl) as ApiResult.Success).data!!.seasons
            vm.seriesRepo.saveProgress(series.copy(seasonList = seasons), seasons[0], seasons[0].episodeList[1], 40_000L, 100_000L)
        }
        // the card's navigation
        host.nav.navigate(NavGraphDirections.NavActions.actionGlobalSeriesDetailFragment(NavGraphDirections.actions,
            "Series 7", "c", "p", null, "7", "About 7", false, "Drama", "t", seasonsUrl, true, 0))
        // The list has items only once the fragment's view exists and the seasons have loaded.
        host.await { ((host.current() as? SeriesDetailsFragment)?.binding?.episodesList?.adapter?.itemCount ?: 0) > 0 }
        // 0 to 1 is the saved episode's season and episode index, picked from continue watching
        // instead of the first episode.
        assertEquals(0 to 1, selected())
        assertEquals(40_000L, vm.episodesStateFlow.value[1].position)

        // once: the user's own choice stays when the details load again (as on coming back)
        vm.handleAction(SeriesAction.SelectSeason(1))
        vm.handleAction(SeriesAction.SelectEpisode(0))
        vm.handleAction(SeriesAction.GetLocalSeries("7"))
        // Spins until the reload starts, then host.await idles the looper until it ends; the
        // reload must leave the user's pick of season 1, episode 0.
        while (!vm.loadingFlow.value) Thread.sleep(10) // loaded; its pass waits for the main looper
        host.await { !vm.loadingFlow.value }
        assertEquals(1 to 0, selected())
    }

    @Test
    @Config(application = App::class, qualifiers = "xlarge-land")
    fun linkWithoutDescriptionOpensTheDetails() = onTheProgram { host ->
        // as SeriesParseContinuation builds it: an empty description goes into the link as "null"
        host.nav.navigate(Uri.parse("zina://series/true/true/Series 7/c/p/tr/7/null/false/Drama/t/" +
            Uri.encode(vod.url("/vod/series/7/seasons"))))
        host.await { host.current() is SeriesDetailsFragment }
        // The description segment arrives as the text null and is shown as an empty string.
        assertEquals("", (host.current() as SeriesDetailsFragment).binding.seriesDescription.text.toString())
    }
}
