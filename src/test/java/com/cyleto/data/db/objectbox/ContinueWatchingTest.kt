/*
 * Exercises the movie and series repositories against a real ObjectBox store in a temporary
 * folder, with a service that throws on any call so only local storage is used. ServerTime.offset
 * is moved between saves to order the watch times and set back to 0 at the end of the tests that
 * change it. Both repositories share the subtitle box, so clearing one kind is checked against the
 * other's subtitles.
 */
package com.cyleto.data.db.objectbox

import app.config.ServerTime
import app.repository2.MoviesRepositoryImpl
import com.cyleto.data.db.objectbox.model.vod.CwSubtitleDto
import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDto
import com.cyleto.data.db.objectbox.model.vod.series.CwEpisodeDto
import com.cyleto.data.db.objectbox.model.vod.series.CwSeasonDto
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDto
import com.cyleto.data.remote.network.retrofit.ResponseService
import com.cyleto.data.result.ApiResult
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.domain.model.vod.series.Series
import io.objectbox.BoxStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.rules.TemporaryFolder
import series.repository.SeriesRepositoryImpl
import series.response.Episode
import series.response.Season
import vod.SubtitleDomain
import vod.VodType

/**
 * Continue watching as the repositories keep it: at most 10 titles, a title leaves at 95 %,
 * progress updates in place, newest last (movies) / first (series), clearing keeps the other kind.
 * Needs ObjectBox's native library (x86_64 Linux; not served for Arm). Runs in the Robolectric
 * sandbox like the other store users, so one class loader loads the native library.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContinueWatchingTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Lazy so the store opens only after the TemporaryFolder rule has created its root, which has
     * not happened yet when fields are initialised.
     */
    private val store: BoxStore by lazy { CwTestStore.open(folder.newFolder("objectbox")) }
    /**
     * A dynamic proxy whose every method throws, so any network call fails the test.
     */
    private val service: ResponseService = java.lang.reflect.Proxy.newProxyInstance(
        ResponseService::class.java.classLoader, arrayOf(ResponseService::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException("no server in this test") } as ResponseService
    private val movies by lazy { MoviesRepositoryImpl(service, store.boxFor(CwMovieDto::class.java), store.boxFor(CwSubtitleDto::class.java)) }
    private val series by lazy {
        SeriesRepositoryImpl(
            service, store.boxFor(CwSeriesDto::class.java), store.boxFor(CwSeasonDto::class.java),
            store.boxFor(CwEpisodeDto::class.java), store.boxFor(CwSubtitleDto::class.java)
        )
    }

    @After
    fun tearDown() = store.close()

    private fun movie(id: String, position: Long, duration: Long = 1000) = Movie(
        listOf(SubtitleDomain("en", "$id.vtt")), "url-$id", "d", false, "g", id, "Movie $id", "c", null, "p", "t", position, duration
    )

    @Test
    fun moviesAreCappedUpdatedOrderedAndDroppedWhenFinished() = runBlocking {
        // Eleven saves with rising offsets; the eleventh goes past the cap of 10 and evicts m1,
        // the oldest.
        for (i in 1..11) {
            ServerTime.offset = i * 100L
            assertEquals(true, (movies.upsertMovieToCw(movie("m$i", 100)) as ApiResult.Success).data)
        }
        ServerTime.offset = 5_000
        // Saving m5 again updates its position to 400 and, with the latest time, moves it to the
        // end: m2 to m11 without m5, then m5.
        movies.upsertMovieToCw(movie("m5", 400))

        val cw = movies.getLocalMoviesFlow().first()
        assertEquals(10, cw.size)
        assertEquals((2..11).map { "m$it" }.minus("m5").plus("m5"), cw.map { it.id })
        val m5 = cw.last().vodType as VodType.CwMovie
        assertEquals(400L, m5.position)
        // One subtitle, not two: the update did not add a second copy.
        assertEquals("m5.vtt", m5.subtitles.single().link)

        // 950 of 1000 is 95 %, so the save returns false and removes m5.
        assertEquals(false, (movies.upsertMovieToCw(movie("m5", 950)) as ApiResult.Success).data)
        assertEquals(9, movies.getLocalMoviesFlow().first().size)
        assertTrue(movies.getLocalMovieById("m5") is ApiResult.Failure)
        // Eleven subtitles were stored; m1's went with its eviction and m5's with its removal,
        // leaving 9.
        assertEquals(9L, store.boxFor(CwSubtitleDto::class.java).count())
        ServerTime.offset = 0
    }

    @Test
    fun seriesKeepEpisodeProgressAndLeaveAfterTheLastEpisode() = runBlocking {
        val e1 = Episode(1, "l1", listOf(SubtitleDomain("en", "e1.vtt")), 0, 0)
        val e2 = Episode(2, "l2", emptyList(), 0, 0)
        val season = Season(listOf(e1, e2), 0)
        val show = Series("seasons-url", "d", false, "g", "s1", "Show", "c", null, "p", "t", listOf(season))
        // A movie saved first, so clearing the series cache below can be checked to keep the
        // movie's subtitle.
        movies.upsertMovieToCw(movie("m1", 100))

        series.saveProgress(show, season, e1, 300, 1000)
        // The second save of e1 updates its position in place: 500, with no second episode row.
        series.saveProgress(show, season, e1, 500, 1000)
        series.saveProgress(show, season, e2, 100, 1000)

        val stored = (series.getSeries("s1") as ApiResult.Success).data!!
        val episodes = stored.seasonList!!.single().episodeList
        assertEquals(listOf(1, 2), episodes.map { it.episode })
        assertEquals(listOf(500L, 100L), episodes.map { it.position })
        assertEquals("e1.vtt", episodes[0].subtitle.single().link)
        assertEquals(listOf("s1"), series.getHistory().first().map { it.id })

        // 960 of 1000 is past 95 % on the last episode, so the series leaves history and its
        // episodes are deleted.
        assertEquals(false, (series.saveProgress(show, season, e2, 960, 1000) as ApiResult.Success).data)
        assertTrue(series.getHistory().first().isEmpty())
        assertEquals(0L, store.boxFor(CwEpisodeDto::class.java).count())

        series.saveProgress(show, season, e1, 300, 1000)
        // clearCache empties the series boxes; only m1.vtt, the movie's subtitle, remains in the
        // shared subtitle box.
        series.clearCache()
        assertEquals(0L, store.boxFor(CwSeriesDto::class.java).count())
        assertEquals(listOf("m1.vtt"), store.boxFor(CwSubtitleDto::class.java).all.map { it.link })
    }

    @Test
    fun aFullHistoryDropsTheTitleWatchedLongestAgoAndSeriesIdsMatchExactly() = runBlocking {
        for (i in 1..10) {
            ServerTime.offset = i * 100L
            movies.upsertMovieToCw(movie("m$i", 100))
        }
        ServerTime.offset = 2_000
        // m1 is rewatched at 2000 and m11 added at 3000: the cap evicts m2, whose time 200 is now
        // the oldest, not m1, which was saved first.
        movies.upsertMovieToCw(movie("m1", 200))
        ServerTime.offset = 3_000
        movies.upsertMovieToCw(movie("m11", 100))
        assertEquals((3..10).map { "m$it" } + "m1" + "m11", movies.getLocalMoviesFlow().first().map { it.id })
        ServerTime.offset = 0

        val episode = Episode(1, "l1", emptyList(), 0, 0)
        val season = Season(listOf(episode), 0)
        fun show(id: String) = Series("seasons-url", "d", false, "g", id, "Show $id", "c", null, "p", "t", listOf(season))
        // "s1" is saved after "s10": its progress is its own
        for (i in 10 downTo 1) series.saveProgress(show("s$i"), season, episode, 300, 1000)
        assertEquals(10, series.getHistory().first().size)
        // the stored time counts seconds: "s10", stored first, is watched again a second later
        Thread.sleep(1_100)
        // s10 now has the newest time, so adding s11 has to evict one of s1 to s9.
        series.saveProgress(show("s10"), season, episode, 400, 1000)
        series.saveProgress(show("s11"), season, episode, 300, 1000)
        val history = series.getHistory().first().map { it.id }
        assertEquals(10, history.size)
        assertTrue(history.containsAll(listOf("s10", "s11")))
    }
}
