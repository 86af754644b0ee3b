/*
 * Tests the home-screen sync end to end. List URLs stored in AppDataStore point at StubServer's
 * movie and series endpoints, and MediaSynchronizer is built through the same kind of factory map
 * the DI graph uses. After a run, rows are expected under collections "1234" and "4321". The test
 * checks their deep-link form, then queries MediaProvider the way MainActivity's searchable
 * meta-data describes and resolves the suggested links back to MainActivity. A second sync with a
 * narrower movie list must shrink one collection and empty the other.
 */
package com.cyleto.zinatv.worker

import android.app.SearchManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import app.datastore.AppDataStoreImpl
import com.cyleto.data.db.SharedDatabase
import com.cyleto.ui.vod.VodTestSupport
import com.cyleto.zinatv.MainActivity
import com.cyleto.zinatv.provider.MediaProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer
import workers.HiltWorkerFactory
import workers.WorkerCreator
import java.util.concurrent.Executors
import javax.inject.Provider

/** The TV-home sync against the stub server: stored list URLs → rows with deep links → search provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaSynchronizerTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own running server,
     * and stop() in the after-hook ends it.
     */
    private val server = StubServer().start(0)
    private val vod = VodTestSupport(emptyMap())

    @Before
    fun freshDatabase() {
        SharedDatabase.instance = null
    }

    @After
    fun stop() {
        server.stop()
        vod.close()
        WorkerTestSupport.reset()
    }

    /**
     * Runs block on a fresh single-thread executor and waits for its result, keeping DAO calls off
     * the test thread. An exception thrown in block comes back from get() wrapped in an
     * ExecutionException.
     */
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun storesTheListsAsDeepLinksReplacesLeftOutTitlesAndTheProviderFindsThem() {
        val context = RuntimeEnvironment.getApplication()
        val dataStore = AppDataStoreImpl(context)
        // the worker as the DI graph creates it (case 1: use cases, AppDataStore, AppDispatchers)
        val factory = HiltWorkerFactory(mapOf("com.cyleto.zinatv.worker.MediaSynchronizer" to Provider<WorkerCreator> {
            WorkerCreator { c, p -> MediaSynchronizer(c, p, vod.vodUseCase, vod.seriesUseCase, dataStore, vod.dispatchers) }
        }))
        val workManager = WorkerTestSupport.init(context, factory)
        // The URLs are stored before the request is enqueued, because the run is expected to read
        // them from the data store.
        runBlocking {
            dataStore.setMovies(server.baseUrl() + "vod/movies?category=all&limit=20")
            dataStore.setSeries(server.baseUrl() + "vod/series?category=all&limit=20")
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkerTestSupport.run(workManager, OneTimeWorkRequestBuilder<MediaSynchronizer>().build()).state)

        val db = SharedDatabase.getInstance(context)
        val movies = background { db.metadataDao().getByCollection("1234") }
        val series = background { db.metadataDao().getByCollection("4321") }
        // The counts assume the lists at these URLs hold 12 movies and 6 series, both under the
        // limit of 20. Every listed title is then expected to become exactly one row.
        assertEquals(12, movies.size)
        assertEquals(6, series.size)
        val lights = movies.first { it.title == "Harbour Lights" }
        val link = lights.cmd.toString()
        // The link is checked in pieces, and it is also the failure message. The title is
        // URI-encoded, so "Harbour Lights" must appear as "Harbour%20Lights", followed by the
        // row's own id.
        assertTrue(link, link.startsWith("zina://movie/") && link.contains("/true/false/${Uri.encode("Harbour Lights")}/${lights.id}/"))
        assertTrue(series.all { it.cmd.toString().startsWith("zina://series/true/true/") })

        // global search, as MainActivity's searchable configuration asks it, finds those rows; a suggestion's link opens MainActivity
        val pm = context.packageManager
        val config = pm.getActivityInfo(ComponentName(context, MainActivity::class.java), PackageManager.GET_META_DATA)
            .loadXmlMetaData(pm, "android.app.searchable")!!
        while (config.name != "searchable") config.next()
        val attribute = { name: String -> config.getAttributeValue("http://schemas.android.com/apk/res/android", name) }
        // A selection of " ?" makes the system hand the typed text over in selectionArgs. The
        // query below does the same: it passes "harbour" there and no selection string.
        assertEquals(" ?", attribute("searchSuggestSelection"))
        val provider = Robolectric.setupContentProvider(MediaProvider::class.java, attribute("searchSuggestAuthority"))
        val found = background {
            provider.query(Uri.parse("content://${attribute("searchSuggestAuthority")}/${attribute("searchSuggestPath")}/" + SearchManager.SUGGEST_URI_PATH_QUERY),
                null, null, arrayOf("harbour"), null)!!.use { c ->
                generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)) to c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA)) else null }.toList()
            }
        }
        // "Steel Harbour" is expected too, so the match must ignore case and accept the text
        // anywhere in the title. Sets are compared because the suggestion order is not part of the
        // contract.
        assertEquals(setOf("Harbour Lights", "Harbour Lights II", "Harbour Stories", "Steel Harbour"), found.map { it.first }.toSet())
        val opened = pm.resolveActivity(Intent(attribute("searchSuggestIntentAction"), Uri.parse(found.first().second)), 0)
        assertEquals(MainActivity::class.java.name, opened?.activityInfo?.name)
        assertTrue(series.all { pm.resolveActivity(Intent(Intent.ACTION_VIEW, it.cmd), 0)?.activityInfo?.name == MainActivity::class.java.name })

        // next sync with a shorter list: titles left out are removed; no stored list clears the collection
        runBlocking {
            // category=3 is expected to give a non-empty subset of the twelve movies. The check
            // below is 0 < size < 12.
            dataStore.setMovies(server.baseUrl() + "vod/movies?category=3&limit=20")
            dataStore.setSeries("")
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkerTestSupport.run(workManager, OneTimeWorkRequestBuilder<MediaSynchronizer>().build()).state)
        val family = background { db.metadataDao().getByCollection("1234") }
        assertTrue(family.isNotEmpty() && family.size < 12)
        assertEquals(0, background { db.metadataDao().getByCollection("4321") }.size)
    }
}
