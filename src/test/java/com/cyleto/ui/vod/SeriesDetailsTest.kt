package com.cyleto.ui.vod

import com.cyleto.domain.model.vod.series.Series
import com.cyleto.ui.vod.VodTestSupport.Companion.await
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import series.action.SeriesAction

/** Series details: seasons {"season": [[...]]} → seasons and episodes, selection, watched progress saved and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SeriesDetailsTest {
    private val seasons = """{"season":[
        [{"episode":1,"link":"a1","subtitle":[]},{"episode":2,"link":"a2","subtitle":[]}],
        [{"episode":1,"link":"b1","subtitle":[{"language":"en","link":"b1.srt"}]},{"episode":2,"link":"b2","subtitle":[]},{"episode":3,"link":"b3","subtitle":[]}]]}"""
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
        await { vm.seasonsStateFlow.value.size == 2 }
        // the index in "season" is the season number; the first season's episodes are shown
        assertEquals(listOf(0, 1), vm.seasonsStateFlow.value.map { it.season })
        assertEquals(listOf("a1", "a2"), vm.episodesStateFlow.value.map { it.link })
        assertEquals(2, vm.selectedSeriesFlow.value!!.seasonList!!.size)

        vm.handleAction(SeriesAction.SelectSeason(1))
        vm.handleAction(SeriesAction.SetEpisodes(1))
        vm.handleAction(SeriesAction.SetEpisodes(5)) // no such season: ignored
        vm.handleAction(SeriesAction.SelectEpisode(1))
        assertEquals(listOf("b1", "b2", "b3"), vm.episodesStateFlow.value.map { it.link })
        assertEquals(1, vm.selectionStateFlow.value.selectedSeasonIndex)
        assertEquals(1, vm.selectionStateFlow.value.selectedEpisodeIndex)

        // watching season 2 episode 2 to 40 % is saved and comes back as that episode's progress
        vm.handleAction(SeriesAction.UpsertSeriesToCw(40_000L, 100_000L))
        await { vod.seriesRepository.let { kotlinx.coroutines.runBlocking { it.getSeries("7") } }.data != null }
        vm.handleAction(SeriesAction.GetLocalSeries("7"))
        await { vm.loadingFlow.value }
        val episode = vm.seasonsStateFlow.value[1].episodeList[1]
        assertEquals(40_000L, episode.position)
        assertEquals(100_000L, episode.duration)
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
        vm.handleAction(SeriesAction.SelectEpisode(0))
        vm.handleAction(SeriesAction.UpsertSeriesToCw(10_000L, 100_000L))
        await { kotlinx.coroutines.runBlocking { vod.seriesRepository.getSeries("7") }.data != null }
        // the last episode of the last season watched to 96 %: the series is dropped
        vm.handleAction(SeriesAction.SelectEpisode(2))
        vm.handleAction(SeriesAction.UpsertSeriesToCw(96_000L, 100_000L))
        await { kotlinx.coroutines.runBlocking { vod.seriesRepository.getSeries("7") }.data == null }
    }
}
