/*
 * Room DAO over media_metadata. The list reads return whole rows filtered by collectionId. search
 * returns a raw Cursor whose columns are renamed to the names Android's search suggestions expect.
 */
package dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyleto.data.db.model.MediaMetadata

/** The titles of SharedDatabase (`media_metadata`). */
@Dao
interface MediaDao {
    @Query("SELECT * FROM media_metadata WHERE collectionId = :collectionId")
    fun getByCollection(collectionId: String): List<MediaMetadata>

    /**
     * Runs the same query as getByCollection.
     */
    @Query("SELECT * FROM media_metadata WHERE collectionId = :collectionId")
    fun findByCategoryId(collectionId: String): List<MediaMetadata>

    @Query("SELECT * FROM media_metadata WHERE collectionId = :collectionId AND id NOT IN (:ids)")
    fun findAbsent(collectionId: String, ids: List<String>): List<MediaMetadata>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg items: MediaMetadata)

    /**
     * Removes the row whose id matches item's; the other fields are not compared.
     */
    @Delete
    fun delete(item: MediaMetadata)

    /** Search suggestions for MediaProvider: titles whose searchable title contains the query. */
    @Query("SELECT id AS _id, title AS suggest_text_1, description AS suggest_text_2, artUri AS suggest_result_card_image, contentUri AS suggest_intent_data FROM media_metadata WHERE hidden = 0 AND searchableTitle LIKE '%' || :query || '%'")
    fun search(query: String): Cursor
}
