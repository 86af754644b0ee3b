/*
 * Runs updateTimeStamp on the IO dispatcher from a WorkManager coroutine worker.
 */
package com.cyleto.shared.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimeStampUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO) {
            updateTimeStamp()
        }
        // Success is reported whenever updateTimeStamp returns normally; an exception from it
        // propagates out of doWork instead.
        return Result.success()
    }
}
