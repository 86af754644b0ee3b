/*
 * Background worker that parses the JSON array in its input data into MediaCollection rows and
 * writes them all to SharedDatabase in one insertAll call. The returned Result tells WorkManager
 * whether the work succeeded.
 */
package com.cyleto.zinatv.worker

import android.content.Context
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cyleto.data.db.SharedDatabase
import com.cyleto.data.db.model.MediaCollection
import com.google.gson.JsonParser
import logging.AppLogger

/**
 * Stores the live categories the splash hands in (input "category_input_key": the first ones of
 * the main response, as a JSON array) as collections of the shared database, one row per
 * category: id, name and flag icon.
 */
class CategorySynchronizer(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // With no input string, the worker fails before touching the database.
        val json = inputData.getString(INPUT_KEY) ?: return Result.failure()
        return try {
            // Every element is mapped before anything is written. Input that is not an array, or
            // an element lacking "id" or "name", throws, lands in the catch and stores nothing.
            val collections = JsonParser.parseString(json).asJsonArray.map { element ->
                val category = element.asJsonObject
                MediaCollection(
                    id = category.get("id").asString,
                    title = category.get("name").asString,
                    artUri = category.get("icon2")?.takeUnless { it.isJsonNull }?.asString?.toUri(),
                )
            }
            SharedDatabase.getInstance(applicationContext).collectionDao()
                .insertAll(*collections.toTypedArray())
            AppLogger.forTag("CategorySynchronizer").info("Categories stored: ${collections.size}")
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        const val INPUT_KEY = "category_input_key"
    }
}
