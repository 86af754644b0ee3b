/*
 * Room implementation of CategoryDao. An insertion adapter holds the INSERT OR REPLACE statement
 * and its binding, and insertAll runs it for every collection inside one transaction on the given
 * RoomDatabase.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyleto.data.db.model.MediaCollection;

/**
 * Room's implementation of CategoryDao, in the form room-compiler 2.5.0 gives it (written by
 * hand: no annotation processing in this build).
 */
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MediaCollection> __insertionAdapterOfMediaCollection;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaCollection = new EntityInsertionAdapter<MediaCollection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `media_collection` (`id`,`title`,`description`,`artUri`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaCollection value) {
        // Positions 1 to 4 follow the column list above. id, title and description are bound as
        // non-null text, and artUri as its string form or NULL.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getDescription());
        if (value.getArtUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtUri().toString());
        }
      }
    };
  }

  @Override
  public void insertAll(final MediaCollection... collections) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole array. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaCollection.insert(collections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
