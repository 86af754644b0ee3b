/*
 * Any exception from the request becomes ApiResult.Failure carrying its message, which may be
 * null.
 */
package repository

import com.cyleto.data.remote.network.retrofit.ResponseService
import com.cyleto.data.result.ApiResult

/**
 * Reads the server's clock (the main response's time link) and gives its offset against the
 * local clock, in seconds (server minus local), as TimeStampRefreshWorker stores it.
 */
class TimeStampRepository(private val service: ResponseService) {

    suspend fun getTime(url: String): ApiResult<TimeStamp> = try {
        val serverTime = service.getTime(url).time
        // Whole seconds: a server time of 1000 and a local time of 997600 ms give 1000 − 997 = 3.
        ApiResult.Success(TimeStamp(serverTime - System.currentTimeMillis() / 1000))
    } catch (e: Exception) {
        ApiResult.Failure(e.message)
    }

    data class TimeStamp(val timestamp: Long)
}
