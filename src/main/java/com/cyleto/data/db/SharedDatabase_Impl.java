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

import o1.a0_2;
import o1.i_2;
import o1.o_2;
import o1.z_2;

public final class SharedDatabase_Impl extends SharedDatabase {
    public volatile CategoryDao_Impl collectionDao;

    public volatile MediaDao_Impl metadataDao;

    @Override
    public final t1.d_2 e(i_2 config) {
        // Schema version 1; the two hashes passed after the callback are compared against
        // room_master_table to detect schema changes.
        a0_2 _openCallback = new a0_2(config, new a0_2.a_2(1) {
            @Override
            public final void b(t1.c_2 _db) {
                // Destructive path: both tables are dropped, losing all stored rows.
                final u1.a_2 database = (u1.a_2) _db;
                database.p("DROP TABLE IF EXISTS `media_collection`");
                database.p("DROP TABLE IF EXISTS `media_metadata`");
                final List<? extends z_2.b_2> _callbacks = SharedDatabase_Impl.this.f;
                if (_callbacks != null) {
                    for (int i = 0, _size = _callbacks.size(); i < _size; i++) {
                        // Registered callbacks are only touched here, never invoked.
                        SharedDatabase_Impl.this.f.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                final List<? extends z_2.b_2> _callbacks = SharedDatabase_Impl.this.f;
                if (_callbacks != null) {
                    for (int i = 0, _size = _callbacks.size(); i < _size; i++) {
                        SharedDatabase_Impl.this.f.get(i).getClass();
                    }
                }
            }

            @Override
            public final void d(t1.c_2 _db) {
                // The opened database is stored before l(_db) and before any callbacks run, so
                // code they trigger can already use it.
                SharedDatabase_Impl.this.a = _db;
                SharedDatabase_Impl.this.l(_db);
                if (SharedDatabase_Impl.this.f != null) {
                    for (int i = 0, _size = SharedDatabase_Impl.this.f.size(); i < _size; i++) {
                        SharedDatabase_Impl.this.f.get(i).a(_db);
                    }
                }
            }

            @Override
            public final void a(t1.c_2 _db) {
                final u1.a_2 database = (u1.a_2) _db;
                // Column names, types and nullability here must match the checks in g; any drift
                // makes validation fail on open.
                database.p("CREATE TABLE IF NOT EXISTS `media_collection` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `artUri` TEXT, PRIMARY KEY(`id`))");
                database.p("CREATE TABLE IF NOT EXISTS `media_metadata` (`id` TEXT NOT NULL, `collectionId` TEXT NOT NULL, `title` TEXT NOT NULL, `searchableTitle` TEXT NOT NULL, `contentUri` TEXT NOT NULL, `author` TEXT, `year` INTEGER, `playbackDurationMillis` INTEGER, `playbackPositionMillis` INTEGER, `ratings` TEXT, `genres` TEXT, `description` TEXT, `trackNumber` INTEGER, `artUri` TEXT, `artAspectRatio` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `watchNext` INTEGER NOT NULL, `programType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                database.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 stores the identity hash that later opens compare against the hash
                // passed to a0_2.
                database.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2a146b7ca8bb5659c899f096938ec95')");
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(t1.c_2 _db) {
                // Runs before validation, on the database about to be checked.
                q1.c_2.a(_db);
            }

            @Override
            public final a0_2.b_2 g(t1.c_2 _db) {
                // Each column entry is name, type, not-null, primary-key position (1 for id, 0
                // otherwise), default (none) and a creation flag.
                final HashMap<String, q1.d_2.a_2> _columnsMediaCollection = new HashMap<String, q1.d_2.a_2>(4);
                _columnsMediaCollection.put("id", new q1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsMediaCollection.put("title", new q1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsMediaCollection.put("description", new q1.d_2.a_2("description", "TEXT", true, 0, null, 1));
                _columnsMediaCollection.put("artUri", new q1.d_2.a_2("artUri", "TEXT", false, 0, null, 1));
                final HashSet<q1.d_2.b_2> _foreignKeysMediaCollection = new HashSet<q1.d_2.b_2>(0);
                final HashSet<q1.d_2.d_3> _indicesMediaCollection = new HashSet<q1.d_2.d_3>(0);
                final q1.d_2 _infoMediaCollection = new q1.d_2("media_collection", _columnsMediaCollection, _foreignKeysMediaCollection, _indicesMediaCollection);
                final q1.d_2 _existingMediaCollection = q1.d_2.a(_db, "media_collection");
                // Any difference from the live table returns a failed result whose message shows
                // expected and found definitions.
                if (!_infoMediaCollection.equals(_existingMediaCollection)) {
                    return new a0_2.b_2(false, "media_collection(com.cyleto.data.db.model.MediaCollection).\n"
                            + " Expected:\n" + _infoMediaCollection + "\n"
                            + " Found:\n" + _existingMediaCollection);
                }
                // Capacity 18 matches the 18 columns created for media_metadata.
                final HashMap<String, q1.d_2.a_2> _columnsMediaMetadata = new HashMap<String, q1.d_2.a_2>(18);
                _columnsMediaMetadata.put("id", new q1.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsMediaMetadata.put("collectionId", new q1.d_2.a_2("collectionId", "TEXT", true, 0, null, 1));
                _columnsMediaMetadata.put("title", new q1.d_2.a_2("title", "TEXT", true, 0, null, 1));
                _columnsMediaMetadata.put("searchableTitle", new q1.d_2.a_2("searchableTitle", "TEXT", true, 0, null, 1));
                _columnsMediaMetadata.put("contentUri", new q1.d_2.a_2("contentUri", "TEXT", true, 0, null, 1));
                _columnsMediaMetadata.put("author", new q1.d_2.a_2("author", "TEXT", false, 0, null, 1));
                _columnsMediaMetadata.put("year", new q1.d_2.a_2("year", "INTEGER", false, 0, null, 1));
                _columnsMediaMetadata.put("playbackDurationMillis", new q1.d_2.a_2("playbackDurationMillis", "INTEGER", false, 0, null, 1));
                _columnsMediaMetadata.put("playbackPositionMillis", new q1.d_2.a_2("playbackPositionMillis", "INTEGER", false, 0, null, 1));
                _columnsMediaMetadata.put("ratings", new q1.d_2.a_2("ratings", "TEXT", false, 0, null, 1));
                _columnsMediaMetadata.put("genres", new q1.d_2.a_2("genres", "TEXT", false, 0, null, 1));
                _columnsMediaMetadata.put("description", new q1.d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsMediaMetadata.put("trackNumber", new q1.d_2.a_2("trackNumber", "INTEGER", false, 0, null, 1));
                _columnsMediaMetadata.put("artUri", new q1.d_2.a_2("artUri", "TEXT", false, 0, null, 1));
                _columnsMediaMetadata.put("artAspectRatio", new q1.d_2.a_2("artAspectRatio", "INTEGER", true, 0, null, 1));
                _columnsMediaMetadata.put("hidden", new q1.d_2.a_2("hidden", "INTEGER", true, 0, null, 1));
                _columnsMediaMetadata.put("watchNext", new q1.d_2.a_2("watchNext", "INTEGER", true, 0, null, 1));
                _columnsMediaMetadata.put("programType", new q1.d_2.a_2("programType", "INTEGER", true, 0, null, 1));
                final HashSet<q1.d_2.b_2> _foreignKeysMediaMetadata = new HashSet<q1.d_2.b_2>(0);
                final HashSet<q1.d_2.d_3> _indicesMediaMetadata = new HashSet<q1.d_2.d_3>(0);
                final q1.d_2 _infoMediaMetadata = new q1.d_2("media_metadata", _columnsMediaMetadata, _foreignKeysMediaMetadata, _indicesMediaMetadata);
                final q1.d_2 _existingMediaMetadata = q1.d_2.a(_db, "media_metadata");
                if (!_infoMediaMetadata.equals(_existingMediaMetadata)) {
                    return new a0_2.b_2(false, "media_metadata(com.cyleto.data.db.model.MediaMetadata).\n"
                            + " Expected:\n" + _infoMediaMetadata + "\n"
                            + " Found:\n" + _existingMediaMetadata);
                }
                // Passes only when both tables match exactly, with no foreign keys or indices
                // expected.
                return new a0_2.b_2(true, null);
            }
        }, "f2a146b7ca8bb5659c899f096938ec95", "4fc406ba14c530b4240e6421e84a3bf4");
        final Context context = config.b;
        final String name = config.c;
        // The check comes after the callback is built but before any helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The false flag is forwarded unchanged to the helper configuration.
        final t1.d_2.b_2 _sqliteConfig = new t1.d_2.b_2(context, name, _openCallback, false);
        final t1.d_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Neither DAO declares type converters.
        _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final o_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both table names are registered for invalidation tracking; no views or shadow tables
        // exist.
        return new o_2(this, _shadowTablesMap, _viewTables, "media_collection","media_metadata");
    }

    @Override
    public final List<p1.b_2> f() {
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends p1.a_2>> g() {
        return new HashSet<Class<? extends p1.a_2>>();
    }

    @Override
    public final CategoryDao collectionDao() {
        // Double-checked lazy creation: the volatile field makes the unlocked read see a fully
        // built DAO, and the check under the lock keeps it to one instance.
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

    @Override
    public final MediaDao metadataDao() {
        // Same double-checked pattern as collectionDao.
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
