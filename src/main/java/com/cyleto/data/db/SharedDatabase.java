/*
 * Room database with two DAOs, reached through the companion's getInstance. On first use it builds
 * one shared instance for the process from the application context, under the file name given
 * there, and caches it in a volatile field.
 */
package com.cyleto.data.db;

import android.content.Context;

import dao.CategoryDao;
import dao.MediaDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class SharedDatabase extends RoomDatabase {

    public static volatile SharedDatabase instance;

    public abstract CategoryDao collectionDao();

    public abstract MediaDao metadataDao();

    public static final SharedDatabase.Companion Companion = new Companion();

    public static SharedDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        public final SharedDatabase getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            // The volatile field is read once into a local, so the null check and the returned
            // value come from the same read.
            SharedDatabase tempInstance = instance;

            if (tempInstance == null) {
                synchronized (this) {

                    // The application context is used so the database does not keep an activity or
                    // other short-lived context alive.
                    RoomDatabase roomDb = Room.databaseBuilder(
                                    context.getApplicationContext(), SharedDatabase.class, "zina_tv_collections")
                            .build();

                    SharedDatabase db = (SharedDatabase) roomDb;

                    instance = (SharedDatabase) roomDb;

                    return db;
                }
            } else {
                return tempInstance;
            }
        }
    }
}
