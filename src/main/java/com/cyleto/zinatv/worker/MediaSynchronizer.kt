package com.cyleto.zinatv.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cyleto.data.db.SharedDatabase
import dao.MediaDao
import app.datastore.AppDataStore
import kotlinx.coroutines.withContext
import logging.AppLogger
import model.MediaCollection
import model.MediaItem
import movies.VodUseCase
import app.repository.AppDispatchers
import series.SeriesUseCase
import storage.FileCleaner

class MediaSynchronizer(
    val context: Context,
    params: WorkerParameters,
    private val moviesUseCase: VodUseCase,
    private val seriesUseCase: SeriesUseCase,
    private val dataStore: AppDataStore,
    private val dispatcher: AppDispatchers,
) : CoroutineWorker(context, params) {

    /**
     * Any exception during synchronization is reported as a failure. It is not retried.
     */
    override suspend fun doWork(): Result {
        return try {
            AppLogger.forTag("MediaSynchronizer").info("Synchronization started")
            parseVodResult(SharedDatabase.getInstance(context))
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    /**
     * For each media type, an empty or missing stored value clears its collection. Otherwise the
     * value is parsed on the IO dispatcher.
     */
    suspend fun parseVodResult(db: SharedDatabase) {
        if (dataStore.getMovies().isNullOrEmpty()) {
            clearMoviesCollection(db)
        } else {
            // The stored value is read a second time here. The empty-string fallback only
            // satisfies the non-null type.
            val movies = dataStore.getMovies() ?: ""
            withContext(dispatcher.io) {
                parseMovies(this@MediaSynchronizer, movies, db)
            }
        }
        if (dataStore.getSeries().isNullOrEmpty()) {
            clearSeriesCollection(db)
        } else {
            val series = dataStore.getSeries() ?: ""
            withContext(dispatcher.io) {
                parseSeries(this@MediaSynchronizer, series, db)
            }
        }
    }

    /**
     * Each item is removed from the database along with its media and cache files.
     */
    private fun clearMoviesCollection(db: SharedDatabase) {
        val deletedItems = db.getMetadataDao().getByCollection(moviesCollection.id)
        deletedItems.forEach { item ->
            removeItem(db.getMetadataDao(), item)
        }
    }

    private fun clearSeriesCollection(db: SharedDatabase) {
        val deletedItems = db.getMetadataDao().getByCollection(seriesCollection.id)
        deletedItems.forEach { item ->
            removeItem(db.getMetadataDao(), item)
        }
    }

    private fun removeItem(dao: MediaDao, item: MediaItem) {
        dao.delete(item)
        FileCleaner.deleteMedia(context, item)
        FileCleaner.deleteCache(context, item)
    }

    companion object {
        /**
         * Fixed ids tie stored items to their collection. Changing them orphans existing rows.
         */
        val moviesCollection = MediaCollection("1234", "Movies collection", null)

        val seriesCollection = MediaCollection("4321", "Series collection", null)
    }
}
