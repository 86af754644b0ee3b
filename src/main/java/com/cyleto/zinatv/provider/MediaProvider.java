/*
 * Answers read-only search queries over the shared media database as a content provider. Only URIs
 * whose first path segment is search are accepted. The first selection argument is reduced to
 * letters, digits and spaces, lowercased with the default locale and passed to MediaDao.search.
 * The resulting cursor is logged in full and returned. getType returns null, and insert, delete
 * and update throw UnsupportedOperationException.
 */
package com.cyleto.zinatv.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.cyleto.data.db.SharedDatabase;

import dao.MediaDao;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.AppLogger;

public final class MediaProvider extends ContentProvider {
    /**
     * A kotlin Lazy, so the database is created on the first getValue rather than at construction,
     * before the provider has a context.
     */
    public final Lazy database;

    public MediaProvider() {
        // Opens the shared database on first use, once the provider has a context.
        final class DatabaseInitializer extends Lambda implements Function0 {
            DatabaseInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SharedDatabase.Companion companion = SharedDatabase.Companion;
                Context context = MediaProvider.this.getContext();
                // Throws if the provider has no context when the database is first needed.
                Intrinsics.checkNotNull(context);
                return companion.getInstance(context);
            }
        }
        database = LazyKt.lazy(new DatabaseInitializer());
    }

    @Override
    public final boolean onCreate() {
        // Reports success without touching the database, which stays unopened until a query needs
        // it.
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        List<String> pathSegments = uri.getPathSegments();
        // An empty path gives null from firstOrNull, which also fails this check and throws.
        if (!Intrinsics.areEqual(CollectionsKt.firstOrNull(pathSegments), "search")) {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
        Cursor result;
        if (selectionArgs != null) {
            String query;
            // Only selectionArgs[0] is used; projection, selection and sortOrder are ignored, and
            // a null or empty array yields a null cursor.
            if (selectionArgs.length == 0) {
                query = null;
            } else {
                query = selectionArgs[0];
            }
            if (query != null) {
                MediaDao dao = ((SharedDatabase) database.getValue()).metadataDao();
                // Keep only letters, digits and spaces before searching.
                Pattern pattern = Pattern.compile("[^A-Za-z0-9 ]");
                // Example: "Star Wars: Ep. 4!" becomes "Star Wars Ep 4", then "star wars ep 4"
                // after lowercasing.
                String cleaned = pattern.matcher(query).replaceAll("");
                Locale locale = Locale.getDefault();
                String normalized = cleaned.toLowerCase(locale);
                result = dao.search(normalized);
            } else {
                result = null;
            }
        } else {
            result = null;
        }

        // The log line holds the raw first argument, the row count or null, and the whole cursor
        // dump, so large results give long log entries.
        String dump = DatabaseUtils.dumpCursorToString(result);
        String str = "Handling query for " + uri + "; \"" + (selectionArgs != null && selectionArgs.length != 0 ? selectionArgs[0] : null) + "\" --> count=" + (result != null ? Integer.valueOf(result.getCount()) : null) + "; result=" + dump;
        AppLogger.tag("MediaProvider").log(str);
        return result;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Requested operation not supported");
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Requested operation not supported");
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Requested operation not supported");
    }
}
