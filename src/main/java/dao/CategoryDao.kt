/*
 * Room DAO with one bulk insert; under REPLACE, a row that clashes on a key is deleted and the new
 * one written in its place.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.cyleto.data.db.model.MediaCollection

/** The collections of SharedDatabase (`media_collection`). */
@Dao
interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg collections: MediaCollection)
}
