/*
 * Both functions delete the folder named by the title id, with all its contents, under filesDir or
 * cacheDir. An absent folder raises no error.
 */
package storage

import android.content.Context
import com.cyleto.data.db.model.MediaMetadata
import java.io.File

/** Removes the local files kept for a title that left its collection. */
object FileCleaner {

    fun deleteMedia(context: Context, item: MediaMetadata) {
        File(context.filesDir, item.id).deleteRecursively()
    }

    fun deleteCache(context: Context, item: MediaMetadata) {
        File(context.cacheDir, item.id).deleteRecursively()
    }
}
