/*
 * A WorkManager coroutine worker that rebuilds the movie and series collections from text kept in
 * AppDataStore. For each kind, missing or empty text removes every item of its fixed collection,
 * together with its media and cache files. Otherwise the text is parsed on the io dispatcher by a
 * continuation object that receives this worker. Movies are always handled before series, and any
 * exception fails the whole run.
 */
package com.cyleto.zinatv.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cyleto.data.db.SharedDatabase
import dao.MediaDao
import app.datastore.AppDataStore
import kotlinx.coroutines.withContext
import logging.AppLogger
import com.cyleto.data.db.model.MediaCollection
import com.cyleto.data.db.model.MediaMetadata as MediaItem
import vodusecases.VodUseCase
import app.repository.AppDispatchers
import seriesusecases.SeriesUseCase
import sync.worker.MovieParseContinuation
import sync.worker.SeriesParseContinuation
import storage.FileCleaner

class MediaSynchronizer(
    val context: Context,
    params: WorkerParameters,
    val moviesUseCase: VodUseCase,
    val seriesUseCase: SeriesUseCase,
    private val dataStore: AppDataStore,
    private val dispatcher: AppDispatchers,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            AppLogger.forTag("MediaSynchronizer").info("Synchronization started")
            parseVodResult(SharedDatabase.getInstance(context))
            Result.success()
        } catch (e: Exception) {
            // Any exception, parse errors included, ends as failure rather than a retry.
            Result.failure()
        }
    }

    suspend fun parseVodResult(db: SharedDatabase) {
        if (dataStore.getMovies().isNullOrEmpty()) {
            clearMoviesCollection(db)
        } else {
            // The value is read again for parsing; the elvis fallback only keeps the type
            // non-null.
            val movies = dataStore.getMovies() ?: ""
            // withContext suspends until parsing finishes, so series work starts only after movies
            // are done.
            withContext(dispatcher.io) {
                MovieParseContinuation(this@MediaSynchronizer, movies, db).parse()
            }
        }
        if (dataStore.getSeries().isNullOrEmpty()) {
            clearSeriesCollection(db)
        } else {
            val series = dataStore.getSeries() ?: ""
            withContext(dispatcher.io) {
                SeriesParseContinuation(this@MediaSynchronizer, series, db).parse()
            }
        }
    }

    fun clearMoviesCollection(db: SharedDatabase) {
        // Clearing is not wrapped in dispatcher.io and runs on the worker's own coroutine context.
        val deletedItems = db.metadataDao().getByCollection(moviesCollection.id)
        deletedItems.forEach { item ->
            removeItem(db.metadataDao(), item)
        }
    }

    fun clearSeriesCollection(db: SharedDatabase) {
        val deletedItems = db.metadataDao().getByCollection(seriesCollection.id)
        deletedItems.forEach { item ->
            removeItem(db.metadataDao(), item)
        }
    }

    fun removeItem(dao: MediaDao, item: MediaItem) {
        // The database row is deleted before its files, so a throw here leaves the files in place.
        dao.delete(item)
        FileCleaner.deleteMedia(context, item)
        FileCleaner.deleteCache(context, item)
    }

    companion object {
        /**
         * These fixed ids select which stored items each clearing method removes.
         */
        val moviesCollection = MediaCollection("1234", "Movies collection", null)

        val seriesCollection = MediaCollection("4321", "Series collection", null)
    }
}
