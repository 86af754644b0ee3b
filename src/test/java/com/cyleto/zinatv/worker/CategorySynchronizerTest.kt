/*
 * Runs CategorySynchronizer through a test WorkManager whose worker factory maps the worker's full
 * class name to CategorySynchronizerFactory. The worker gets a JSON array of two categories under
 * the input key "category_input_key". After the work reports SUCCEEDED, the test reads
 * media_collection directly from the SharedDatabase file. It expects one row per category, with
 * id, name and icon2 stored as id, title and artUri. A second request with no input data must end
 * FAILED.
 */
package com.cyleto.zinatv.worker

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import app.di.CategorySynchronizerFactory
import com.cyleto.data.db.SharedDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import workers.HiltWorkerFactory
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategorySynchronizerTest {

    @org.junit.After
    fun dropWorkManager() = WorkerTestSupport.reset()

    @org.junit.Before
    fun freshDatabase() {
        // the database singleton outlives a test; each test starts on its own empty file
        SharedDatabase.instance = null
    }

    @Test
    fun storesTheSplashCategoriesAsCollections() {
        val context = RuntimeEnvironment.getApplication()
        // The key must be exactly the class name WorkManager passes. With any other key the
        // factory returns null, and WorkManager falls back to its default way of building the
        // worker.
        val factory = HiltWorkerFactory(mapOf(
            "com.cyleto.zinatv.worker.CategorySynchronizer" to Provider<workers.WorkerCreator> { CategorySynchronizerFactory() }))
        val workManager = WorkerTestSupport.init(context, factory)
        val input = Data.Builder().putString("category_input_key",
            """[{"id":7,"name":"Sport","icon":"i","icon2":"http://127.0.0.1/f7.png","download":"d","sub":0,"countStreamOn":1,"countTimeShiftOn":0},
                {"id":8,"name":"News","icon":"i","icon2":"http://127.0.0.1/f8.png","download":"d","sub":0,"countStreamOn":1,"countTimeShiftOn":0}]""").build()

        val info = WorkerTestSupport.run(workManager, OneTimeWorkRequestBuilder<CategorySynchronizer>().setInputData(input).build())
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)

        val rows = mutableListOf<String>()
        java.util.concurrent.Executors.newSingleThreadExecutor().submit {
            // The raw query runs on its own single-thread executor, and get() blocks until every
            // row is collected. ORDER BY id fixes the order, so 7 comes before 8.
            SharedDatabase.getInstance(context).openHelper.readableDatabase
                .query("SELECT id, title, artUri FROM media_collection ORDER BY id").use { c ->
                    while (c.moveToNext()) rows += "${c.getString(0)}|${c.getString(1)}|${c.getString(2)}"
                }
        }.get()
        assertEquals(listOf("7|Sport|http://127.0.0.1/f7.png", "8|News|http://127.0.0.1/f8.png"), rows)

        // no input: nothing to store
        val empty = WorkerTestSupport.run(workManager, OneTimeWorkRequestBuilder<CategorySynchronizer>().build())
        assertEquals(WorkInfo.State.FAILED, empty.state)
    }
}
