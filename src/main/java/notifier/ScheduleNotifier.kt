/*
 * Writes to the Android TV provider through the content resolver. update first reuses or creates
 * the collection's channel, then clears that channel's programs and inserts one preview program
 * per item, each tied to the channel's row id.
 */
package notifier

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.tv.TvContract
import com.cyleto.data.db.model.MediaCollection
import com.cyleto.data.db.model.MediaMetadata

/**
 * Publishes a synced collection on the TV home screen: one preview channel per collection (found
 * again by its internal provider id) whose programs are the collection's titles, each opening
 * its zina:// deep link.
 */
object ScheduleNotifier {

    fun update(context: Context, collection: MediaCollection, items: List<MediaMetadata>) {
        val resolver = context.contentResolver
        // The channel id comes from an existing row whose internal provider id equals the
        // collection id, or else from the id parsed out of the new row's URI. If the insert
        // returns no URI, the method returns before touching any program.
        val channelId = findChannel(context, collection.id) ?: resolver.insert(
            TvContract.Channels.CONTENT_URI,
            ContentValues().apply {
                put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW)
                put(TvContract.Channels.COLUMN_DISPLAY_NAME, collection.title)
                put(TvContract.Channels.COLUMN_DESCRIPTION, collection.description)
                put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, collection.id)
            }
        )?.let { ContentUris.parseId(it) } ?: return
        // the channel shows exactly the titles of this sync
        resolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null)
        // An empty list leaves the channel with no programs.
        items.forEach { item ->
            resolver.insert(TvContract.PreviewPrograms.CONTENT_URI, ContentValues().apply {
                put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
                put(TvContract.PreviewPrograms.COLUMN_TYPE, item.type)
                put(TvContract.PreviewPrograms.COLUMN_TITLE, item.title)
                put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, item.description)
                // A missing background cover is stored as null, not as the text "null".
                put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, item.backgroundCover?.toString())
                put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, item.artAspectRatio)
                put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, item.cmd.toString())
                put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, item.id)
            })
        }
    }

    /**
     * Reads every channel row and compares provider ids in Kotlin, returning the first match. A
     * null cursor or no match gives null.
     */
    private fun findChannel(context: Context, collectionId: String): Long? {
        context.contentResolver.query(
            TvContract.Channels.CONTENT_URI,
            arrayOf(TvContract.Channels._ID, TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column 1 is the provider id and column 0 the row id, in the order of the
                // projection.
                if (cursor.getString(1) == collectionId) return cursor.getLong(0)
            }
        }
        return null
    }
}
