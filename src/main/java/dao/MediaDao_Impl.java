/*
 * Room implementation of MediaDao over one RoomDatabase. Writes go through two adapters, each run
 * inside its own transaction: one binds all eighteen columns for INSERT OR REPLACE, the other
 * binds only the id for DELETE. The list queries each acquire a pooled RoomSQLiteQuery, bind their
 * arguments and hand it to readAll. readAll maps every row back into a MediaMetadata and releases
 * the statement. search returns its Cursor directly.
 */
package dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyleto.data.db.model.MediaMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of MediaDao, in the form room-compiler 2.5.0 gives it (written by hand:
 * no annotation processing in this build).
 */
public final class MediaDao_Impl implements MediaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MediaMetadata> __insertionAdapterOfMediaMetadata;

  private final EntityDeletionOrUpdateAdapter<MediaMetadata> __deletionAdapterOfMediaMetadata;

  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaMetadata = new EntityInsertionAdapter<MediaMetadata>(__db) {
      @Override
      public String createQuery() {
        // The eighteen columns here line up one to one with bind positions 1 to 18 below. Adding a
        // column means changing this list, the binds and readAll together.
        return "INSERT OR REPLACE INTO `media_metadata` (`id`,`collectionId`,`title`,`searchableTitle`,`contentUri`,`author`,`year`,`playbackDurationMillis`,`playbackPositionMillis`,`ratings`,`genres`,`description`,`trackNumber`,`artUri`,`artAspectRatio`,`hidden`,`watchNext`,`programType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaMetadata value) {
        stmt.bindString(1, value.getId());
        // collectionId is filled from getLastCatId, searchableTitle from getName, and contentUri
        // from the string form of getCmd. readAll reads them back into the same constructor
        // positions.
        stmt.bindString(2, value.getLastCatId());
        stmt.bindString(3, value.getTitle());
        stmt.bindString(4, value.getName());
        stmt.bindString(5, value.getCmd().toString());
        bindNullable(stmt, 6, value.getAuthor());
        bindNullable(stmt, 7, value.getYear());
        bindNullable(stmt, 8, value.getPlaybackDurationMillis());
        bindNullable(stmt, 9, value.getPlaybackPositionMillis());
        bindNullable(stmt, 10, value.getRatings());
        bindNullable(stmt, 11, value.getGenres());
        bindNullable(stmt, 12, value.getDescription());
        bindNullable(stmt, 13, value.getTrackNumber());
        // The cover Uri is stored as its string form, or NULL when absent; readAll parses it back
        // with Uri.parse.
        bindNullable(stmt, 14, value.getBackgroundCover() == null ? null : value.getBackgroundCover().toString());
        stmt.bindLong(15, value.getArtAspectRatio());
        // Booleans are stored as 1 or 0 and read back as true for any nonzero value.
        stmt.bindLong(16, value.getHidden() ? 1 : 0);
        stmt.bindLong(17, value.getWatchNext() ? 1 : 0);
        stmt.bindLong(18, value.getType());
      }
    };
    this.__deletionAdapterOfMediaMetadata = new EntityDeletionOrUpdateAdapter<MediaMetadata>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so item's other fields may differ from what is stored;
        // an id with no row deletes nothing.
        return "DELETE FROM `media_metadata` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaMetadata value) {
        stmt.bindString(1, value.getId());
      }
    };
  }

  /**
   * Chooses the bind call from the value's runtime type. null becomes NULL, and a String becomes
   * text. Anything else is cast to Number and stored as a long, so an Integer year of 2019 is
   * bound as 2019L. A value of any other type throws ClassCastException.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, Object value) {
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof String) {
      stmt.bindString(index, (String) value);
    } else {
      stmt.bindLong(index, ((Number) value).longValue());
    }
  }

  @Override
  public void insertAll(final MediaMetadata... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaMetadata.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MediaMetadata item) {
    // Follows the same transaction pattern as insertAll: an exception leaves the transaction
    // unmarked, and endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMediaMetadata.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MediaMetadata> getByCollection(final String collectionId) {
    final String _sql = "SELECT * FROM media_metadata WHERE collectionId = ?";
    // Acquires a pooled statement with room for one argument; readAll releases it back to the pool
    // when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, collectionId);
    return readAll(_statement);
  }

  @Override
  public List<MediaMetadata> findByCategoryId(final String collectionId) {
    // Same SQL and result as getByCollection.
    final String _sql = "SELECT * FROM media_metadata WHERE collectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, collectionId);
    return readAll(_statement);
  }

  @Override
  public List<MediaMetadata> findAbsent(final String collectionId, final List<String> ids) {
    // The IN list gets one placeholder per id, so the SQL is built on each call. For ids [a, b] it
    // ends "NOT IN (?,?)" and the statement holds 3 arguments: collectionId binds at 1, a at 2 and
    // b at 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM media_metadata WHERE collectionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize);
    _statement.bindString(1, collectionId);
    int _argIndex = 2;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return readAll(_statement);
  }

  @Override
  public Cursor search(final String query) {
    // The aliases are the column names Android's search suggestions read. LIKE with % on both
    // sides matches the query anywhere in searchableTitle, and a % or _ inside the query also acts
    // as a wildcard.
    final String _sql = "SELECT id AS _id, title AS suggest_text_1, description AS suggest_text_2, artUri AS suggest_result_card_image, contentUri AS suggest_intent_data FROM media_metadata WHERE hidden = 0 AND searchableTitle LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, query);
    // The cursor is returned open and unread; closing it is the caller's job.
    return __db.query(_statement);
  }

  private List<MediaMetadata> readAll(final RoomSQLiteQuery _statement) {
    // Every list query runs through here, behind Room's guard against blocking queries inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The result is not copied into memory (false) and cannot be cancelled (null signal).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a column missing from the
      // result throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSearchableTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "searchableTitle");
      final int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUri");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfPlaybackDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackDurationMillis");
      final int _cursorIndexOfPlaybackPositionMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackPositionMillis");
      final int _cursorIndexOfRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "ratings");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackNumber");
      final int _cursorIndexOfArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "artUri");
      final int _cursorIndexOfArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "artAspectRatio");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfWatchNext = CursorUtil.getColumnIndexOrThrow(_cursor, "watchNext");
      final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
      final List<MediaMetadata> _result = new ArrayList<MediaMetadata>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Nullable columns are checked with isNull first, so SQL NULL becomes a Java null instead
        // of 0 or an empty value. id, collectionId, title, searchableTitle and contentUri are read
        // without that check.
        final MediaMetadata _item = new MediaMetadata(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfCollectionId),
            _cursor.getString(_cursorIndexOfTitle),
            _cursor.getString(_cursorIndexOfSearchableTitle),
            Uri.parse(_cursor.getString(_cursorIndexOfContentUri)),
            _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor),
            _cursor.isNull(_cursorIndexOfYear) ? null : _cursor.getInt(_cursorIndexOfYear),
            _cursor.isNull(_cursorIndexOfPlaybackDurationMillis) ? null : _cursor.getLong(_cursorIndexOfPlaybackDurationMillis),
            _cursor.isNull(_cursorIndexOfPlaybackPositionMillis) ? null : _cursor.getLong(_cursorIndexOfPlaybackPositionMillis),
            _cursor.isNull(_cursorIndexOfRatings) ? null : _cursor.getString(_cursorIndexOfRatings),
            _cursor.isNull(_cursorIndexOfGenres) ? null : _cursor.getString(_cursorIndexOfGenres),
            _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
            _cursor.isNull(_cursorIndexOfTrackNumber) ? null : _cursor.getInt(_cursorIndexOfTrackNumber),
            _cursor.isNull(_cursorIndexOfArtUri) ? null : Uri.parse(_cursor.getString(_cursorIndexOfArtUri)),
            _cursor.getInt(_cursorIndexOfArtAspectRatio),
            _cursor.getInt(_cursorIndexOfHidden) != 0,
            _cursor.getInt(_cursorIndexOfWatchNext) != 0,
            _cursor.getInt(_cursorIndexOfProgramType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether reading succeeds or throws: the cursor is closed and the statement returns to
      // the pool, after which it must not be used.
      _cursor.close();
      _statement.release();
    }
  }
}
