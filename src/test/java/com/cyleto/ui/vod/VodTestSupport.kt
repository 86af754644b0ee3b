/*
 * Builds the movie and series repositories and use cases over a real Retrofit service and a
 * throwaway ObjectBox store, and serves canned JSON by path from a local server. Tests pass their
 * routes to the constructor, take absolute links from url(), and must call close() to stop the
 * server, close the store and delete its directory. The companion's await polls while idling the
 * main looper, and movie, series and page build JSON bodies for those routes.
 */
package com.cyleto.ui.vod

import app.provider.DefaultAppDispatchers
import app.repository2.MoviesRepositoryImpl
import com.cyleto.data.db.objectbox.CwTestStore
import com.cyleto.data.remote.di.RemoteModule
import datasources.SeriesDataSources
import helpers.CategoryHelper
import com.cyleto.data.db.objectbox.model.vod.CwSubtitleDto
import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDto
import com.cyleto.data.db.objectbox.model.vod.series.CwEpisodeDto
import com.cyleto.data.db.objectbox.model.vod.series.CwSeasonDto
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDto
import io.objectbox.Box
import io.objectbox.BoxStore
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.shadows.ShadowLooper
import series.repository.SeriesRepositoryImpl
import seriesusecases.SeriesUseCase
import seriesusecases.SeriesUseCaseSource
import usecases.GetPackagedVodListUseCase
import usecases.RepositoryQuery
import vodusecases.VodUseCase
import java.io.File
import java.net.InetAddress
import java.nio.file.Files

/** The VOD use cases joined as app/di joins them, on a local server and a temporary continue-watching store. */
class VodTestSupport(routes: Map<String, String>) {
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Looks up the encoded path only, so a query string does not change the match; an
                // unknown path gets 404.
                val path = request.requestUrl!!.encodedPath
                return routes[path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
            }
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }
    /**
     * A fresh temporary directory per instance, so no stored progress carries over between tests.
     */
    private val dir: File = Files.createTempDirectory("vod-cw").toFile()
    /**
     * ObjectBox's native library loads once per JVM: like every store user, the tests run in the
     * Robolectric sandbox of `@Config(application = android.app.Application::class)`.
     */
    val store: BoxStore = CwTestStore.open(dir)

    private fun <T> box(type: Class<T>): Box<T> = store.boxFor(type)
    /**
     * Built from RemoteModule's providers, and shared by both repositories.
     */
    private val service = RemoteModule.INSTANCE.provideServiceApi(
        RemoteModule.INSTANCE.provideRetrofitInstance(RemoteModule.INSTANCE.provideGsonInstance()))
    val dispatchers = DefaultAppDispatchers()

    /**
     * Movies and series both use the CwSubtitleDto box of this one store.
     */
    val moviesRepository = MoviesRepositoryImpl(service, box(CwMovieDto::class.java), box(CwSubtitleDto::class.java))
    val seriesRepository = SeriesRepositoryImpl(service, box(CwSeriesDto::class.java), box(CwSeasonDto::class.java),
        box(CwEpisodeDto::class.java), box(CwSubtitleDto::class.java))

    val vodUseCase = moviesRepository.let {
        VodUseCase(RepositoryQuery(it), GetPackagedVodListUseCase(it), SeriesDataSources(it), SeriesDataSources(it),
            RepositoryQuery(it), CategoryHelper(it))
    }
    val seriesUseCase = seriesRepository.let {
        // SeriesUseCaseSource is built twice, with 1 and with 0, each in its own argument
        // position.
        SeriesUseCase(GetPackagedVodListUseCase(it), SeriesUseCaseSource(it, 1), RepositoryQuery(it), SeriesDataSources(it),
            SeriesDataSources(it), RepositoryQuery(it), SeriesUseCaseSource(it, 0))
    }

    fun url(path: String): String = server.url(path).toString()

    fun close() {
        server.shutdown()
        // The store is closed before deleteRecursively removes the directory that holds its files.
        store.close()
        dir.deleteRecursively()
    }

    companion object {

        /** Runs the main looper until [done] holds (the view models work on the IO dispatcher). */
        fun await(done: () -> Boolean) {
            // A 5 s limit, against PlayerTestHost's 10 s; on timeout, check throws
            // IllegalStateException with "timed out".
            val end = System.currentTimeMillis() + 5000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                // Runs only main-looper tasks already due; the sleep gives IO-dispatcher work time
                // to complete.
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
        }

        /**
         * Every field derives from id, for example movie("3") has name Movie 3, cover c3 and
         * subtitle link 3.srt; url is the same for every movie.
         */
        fun movie(id: String) =
            """{"description":"About $id","favorite":false,"genre":"Drama","id":"$id","name":"Movie $id","cover":"c$id",
               "trailer":null,"poster":"p$id","subtitle":[{"language":"en","link":"$id.srt"}],"thumbnail":"t$id","url":"0a1b"}"""

        /**
         * season holds the plain text SEASONS_ followed by the id, and the other fields follow the
         * id the same way as in movie.
         */
        fun series(id: String) =
            """{"season":"SEASONS_$id","description":"About $id","favorite":false,"genre":"Drama","id":"$id","name":"Series $id",
               "cover":"c$id","trailer":null,"poster":"p$id","thumbnail":"t$id"}"""

        /**
         * count is the number of items passed, for example page("A", "n", x, y) gives count 2; id
         * and limit are fixed.
         */
        fun page(name: String, next: String, vararg items: String) =
            """{"content":[${items.joinToString(",")}],"count":${items.size},"id":"x","limit":"5","name":"$name","next":"$next"}"""
    }
}
