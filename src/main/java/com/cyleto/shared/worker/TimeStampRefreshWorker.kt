/*
 * Fetches the server time from ServerTime.timeUrl through the injected repository inside a
 * WorkManager coroutine worker, and copies the returned timestamp into the shared
 * ServerTime.offset. The outcome of that single call becomes the work Result.
 */
package com.cyleto.shared.worker

import android.content.Context
import android.util.Log
import app.config.ServerTime
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.cyleto.data.result.ApiResult
import repository.TimeStampRepository

class TimeStampRefreshWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: TimeStampRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val result = repository.getTime(ServerTime.timeUrl)
        // Because this when is used as an expression, it must be exhaustive, so Success and
        // Failure cover every ApiResult; a Failure leaves ServerTime.offset unchanged.
        return when (result) {
            is ApiResult.Success -> {
                val timeStamp = result.data?.timestamp
                // A Success carrying no timestamp is treated as a failure, so ServerTime.offset keeps its
                // previous value.
                if (timeStamp == null) {
                    Log.d(
                        "time_stamp_refresher",
                        "doWork: TimeStamp update failed ${result.message}"
                    )
                    return Result.failure()
                }
                // The fetched timestamp is stored as it is, with no local clock value subtracted
                // here.
                ServerTime.offset = timeStamp
                Log.d("time_stamp_refresher", "doWork: TimeStamp updated successfully $timeStamp")
                Result.success()
            }
            is ApiResult.Failure -> {
                Log.d("time_stamp_refresher", "doWork: TimeStamp update failed ${result.message}")
                Result.failure()
            }
        }
    }

}
