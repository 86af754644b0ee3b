package com.cyleto.zinatv.provider

import android.app.SearchManager
import android.net.Uri
import com.cyleto.data.db.SharedDatabase
import com.cyleto.data.db.model.MediaCollection
import com.cyleto.data.db.model.MediaMetadata
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaProviderTest {

    @org.junit.Before
    fun freshDatabase() {
        // the database singleton outlives a test; each test starts on its own empty file
        SharedDatabase.instance = null
    }

    private fun item(id: String, name: String) = MediaMetadata(
        id = id, lastCatId = "1234", title = name, name = name,
        cmd = Uri.parse("zina://movie/x/true/false/$name/$id"), description = "d$id",
        backgroundCover = Uri.parse("http://127.0.0.1/p$id.jpg"), actionCount = 5, type = 0
    )

    @Test
    fun searchAnswersFromStoredRowsAndSyncReplacesAbsentOnes() {
        // Room refuses the main thread: the worker and the provider's binder thread are others
        java.util.concurrent.Executors.newSingleThreadExecutor().submit { run() }.get()
    }

    private fun run() {
        val context = RuntimeEnvironment.getApplication()
        val db = SharedDatabase.getInstance(context)
        db.collectionDao().insertAll(MediaCollection("1234", "Movies collection", null))
        db.metadataDao().insertAll(item("1", "Big Trip"), item("2", "Small Trip"), item("3", "Other"))
        // rows no longer in the newest batch are found and removed
        val absent = db.metadataDao().findAbsent("1234", listOf("1", "2"))
        assertEquals(listOf("3"), absent.map { it.id })
        absent.forEach { db.metadataDao().delete(it) }
        assertEquals(2, db.metadataDao().getByCollection("1234").size)

        val provider = Robolectric.setupContentProvider(MediaProvider::class.java, "com.istar.onlinetv.media")
        val cursor = provider.query(
            Uri.parse("content://com.istar.onlinetv.media/search/" + SearchManager.SUGGEST_URI_PATH_QUERY),
            null, null, arrayOf("trip!"), null
        )!!
        assertEquals(2, cursor.count)
        cursor.moveToFirst()
        assertEquals("zina://movie/x/true/false/Big Trip/1",
            cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA)))
        cursor.close()
    }
}
