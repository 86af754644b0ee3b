package com.cyleto.data.db;

import android.content.Context;

import dao.CategoryDao;
import dao.MediaDao;

import o1.w_2;
import o1.z_2;

import uf.i_2;

/**
 * Room database holding the collection and metadata tables; obtain it through
 * Companion.getInstance.
 */
public abstract class SharedDatabase extends z_2 {

    public static volatile SharedDatabase instance;

    public abstract CategoryDao collectionDao();

    public abstract MediaDao metadataDao();

    public static final SharedDatabase.Companion companion = new Companion();

    public static final class Companion {
        public final SharedDatabase getInstance(Context context) {
            i_2.f(context, "context");

            // The volatile field is read once into a local so the fast path sees one consistent
            // value.
            SharedDatabase tempInstance = instance;

            if (tempInstance == null) {
                // Inside the lock the field is not re-read, so two threads that both saw null each
                // build a database and the later assignment wins.
                synchronized (this) {

                    // The application context is used so the database does not hold on to an
                    // Activity.
                    z_2 roomDb = w_2.a(
                                    context.getApplicationContext(), SharedDatabase.class, "zina_tv_collections")
                            .b();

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
