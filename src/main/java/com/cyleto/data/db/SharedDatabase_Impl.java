/*
 * Concrete Room database behind SharedDatabase. It builds an open helper whose delegate creates,
 * validates and drops the media_collection and media_metadata tables. It also tracks changes on
 * those two tables and creates one object for each DAO on demand. Room calls createOpenHelper and
 * createInvalidationTracker while it sets up the database. The delegate's callbacks run when the
 * SQLite file is created, opened or migrated. The identity hash written into room_master_table on
 * create is the first of the two hash strings passed to RoomOpenHelper, which checks the stored
 * value when the database opens.
 */
package com.cyleto.data.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.CategoryDao;
import dao.CategoryDao_Impl;
import dao.MediaDao;
import dao.MediaDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SharedDatabase_Impl extends SharedDatabase {
    /**
     * Cached DAO objects, each built once on first request under the database lock. They are
     * volatile so a thread that skips the lock sees a fully built object.
     */
    public volatile CategoryDao_Impl collectionDao;

    public volatile MediaDao_Impl metadataDao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built for schema version 1. Its callbacks, together with the identity
        // hash, are wrapped in a RoomOpenHelper that the configured factory turns into the real
        // SQLite helper.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Runs on a destructive migration: it drops both data tables and then notifies each
            // registered callback. The callback list is null when none were registered.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase database = _db;
                database.execSQL("DROP TABLE IF EXISTS `media_collection`");
                database.execSQL("DROP TABLE IF EXISTS `media_metadata`");
                final List<? extends RoomDatabase.Callback> _callbacks = SharedDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int i = 0, _size = _callbacks.size(); i < _size; i++) {
                        SharedDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs once when the file is first created, after createAllTables. It only forwards
            // the event to registered callbacks.
            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = SharedDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int i = 0, _size = _callbacks.size(); i < _size; i++) {
                        SharedDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            // Stores the opened handle as the current database and starts the invalidation tracker
            // before any callback's onOpen runs, so both are in place when callbacks are told.
            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                SharedDatabase_Impl.this.mDatabase = _db;
                SharedDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SharedDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, _size = SharedDatabase_Impl.this.mCallbacks.size(); i < _size; i++) {
                        SharedDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            // IF NOT EXISTS makes these statements harmless on a file that already has the tables.
            // media_metadata.collectionId is a plain TEXT column with no foreign key to
            // media_collection.
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase database = _db;
                database.execSQL("CREATE TABLE IF NOT EXISTS `media_collection` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `artUri` TEXT, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `media_metadata` (`id` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `title` TEXT NOT NULL, `searchableTitle` TEXT NOT NULL, `contentUri` TEXT NOT NULL, `author` TEXT, `year` INTEGER, `playbackDurationMillis` INTEGER, `playbackPositionMillis` INTEGER, `ratings` TEXT, `genres` TEXT, `description` TEXT, `trackNumber` INTEGER, `artUri` TEXT, `artAspectRatio` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `watchNext` INTEGER NOT NULL, `programType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, so a re-run overwrites the stored
                // hash instead of adding a second row.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2a146b7ca8bb5659c899f096938ec95')");
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Removes FTS sync triggers before migrations run. onPostMigrate has nothing to
            // restore.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds in the file. The first mismatch returns a failed result that
            // names the table and model class and shows both descriptions. The result is valid
            // only if both tables match.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsMediaCollection = new HashMap<String, TableInfo.Column>(4);
                // Column arguments are name, SQL type, not-null flag, position in the primary key
                // (1 for id, 0 otherwise), default value and a source flag.
                _columnsMediaCollection.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMediaCollection.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsMediaCollection.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsMediaCollection.put("artUri", new TableInfo.Column("artUri", "TEXT", false, 0, null, 1));
                // The expected media_collection table declares no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysMediaCollection = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMediaCollection = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMediaCollection = new TableInfo("media_collection", _columnsMediaCollection, _foreignKeysMediaCollection, _indicesMediaCollection);
                final TableInfo _existingMediaCollection = TableInfo.read(_db, "media_collection");
                if (!_infoMediaCollection.equals(_existingMediaCollection)) {
                    return new RoomOpenHelper.ValidationResult(false, "media_collection(com.cyleto.data.db.model.MediaCollection).\n"
                            + " Expected:\n" + _infoMediaCollection + "\n"
                            + " Found:\n" + _existingMediaCollection);
                }
                // Capacity 18 matches the eighteen columns of media_metadata in the CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsMediaMetadata = new HashMap<String, TableInfo.Column>(18);
                _columnsMediaMetadata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMediaMetadata.put("collectionId", new TableInfo.Column("collectionId", "TEXT", true, 0, null, 1));
                _columnsMediaMetadata.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsMediaMetadata.put("searchableTitle", new TableInfo.Column("searchableTitle", "TEXT", true, 0, null, 1));
                _columnsMediaMetadata.put("contentUri", new TableInfo.Column("contentUri", "TEXT", true, 0, null, 1));
                _columnsMediaMetadata.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
                _columnsMediaMetadata.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, 1));
                _columnsMediaMetadata.put("playbackDurationMillis", new TableInfo.Column("playbackDurationMillis", "INTEGER", false, 0, null, 1));
                _columnsMediaMetadata.put("playbackPositionMillis", new TableInfo.Column("playbackPositionMillis", "INTEGER", false, 0, null, 1));
                _columnsMediaMetadata.put("ratings", new TableInfo.Column("ratings", "TEXT", false, 0, null, 1));
                _columnsMediaMetadata.put("genres", new TableInfo.Column("genres", "TEXT", false, 0, null, 1));
                _columnsMediaMetadata.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsMediaMetadata.put("trackNumber", new TableInfo.Column("trackNumber", "INTEGER", false, 0, null, 1));
                _columnsMediaMetadata.put("artUri", new TableInfo.Column("artUri", "TEXT", false, 0, null, 1));
                // These last four INTEGER columns are NOT NULL in both the CREATE statement and
                // this expected schema. Changing one side alone makes validation fail.
                _columnsMediaMetadata.put("artAspectRatio", new TableInfo.Column("artAspectRatio", "INTEGER", true, 0, null, 1));
                _columnsMediaMetadata.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
                _columnsMediaMetadata.put("watchNext", new TableInfo.Column("watchNext", "INTEGER", true, 0, null, 1));
                _columnsMediaMetadata.put("programType", new TableInfo.Column("programType", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMediaMetadata = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMediaMetadata = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMediaMetadata = new TableInfo("media_metadata", _columnsMediaMetadata, _foreignKeysMediaMetadata, _indicesMediaMetadata);
                final TableInfo _existingMediaMetadata = TableInfo.read(_db, "media_metadata");
                if (!_infoMediaMetadata.equals(_existingMediaMetadata)) {
                    return new RoomOpenHelper.ValidationResult(false, "media_metadata(com.cyleto.data.db.model.MediaMetadata).\n"
                            + " Expected:\n" + _infoMediaMetadata + "\n"
                            + " Found:\n" + _existingMediaMetadata);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f2a146b7ca8bb5659c899f096938ec95", "4fc406ba14c530b4240e6421e84a3bf4");
        final Context context = config.context;
        final String name = config.name;
        // The open helper needs a context to place the database file, so a missing context fails
        // here before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The file name comes from the Room configuration; Room passes a null name for an
        // in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Declares that neither DAO needs any type converter.
     */
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Watches both data tables. No FTS shadow tables or views exist, so both maps are empty.
     */
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "media_collection","media_metadata");
    }

    /**
     * No auto-migrations or migration specs are defined, so both lists come back empty.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    /**
     * Deletes every row of both tables in one transaction. assertNotMainThread stops it from
     * running on the main thread.
     */
    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `media_collection`");
            _db.execSQL("DELETE FROM `media_metadata`");
            super.setTransactionSuccessful();
        } finally {
            // This block runs even if a delete fails. A full WAL checkpoint copies logged pages
            // into the main file, then VACUUM shrinks it. VACUUM is skipped while an outer
            // transaction is still open, because SQLite refuses VACUUM inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: the unlocked read returns a cached DAO, and the re-check under
     * the lock keeps racing threads from building two CategoryDao_Impl objects.
     */
    @Override
    public final CategoryDao collectionDao() {
        if (collectionDao != null) {
            return collectionDao;
        } else {
            synchronized(this) {
                if(collectionDao == null) {
                    collectionDao = new CategoryDao_Impl(this);
                }
                return collectionDao;
            }
        }
    }

    /**
     * Same double-checked creation as collectionDao, for MediaDao_Impl.
     */
    @Override
    public final MediaDao metadataDao() {
        if (metadataDao != null) {
            return metadataDao;
        } else {
            synchronized(this) {
                if(metadataDao == null) {
                    metadataDao = new MediaDao_Impl(this);
                }
                return metadataDao;
            }
        }
    }
}
