/*
 * Runs a suspending request block under a 30-second limit and turns thrown IOException,
 * HttpException, timeout and other Exception cases into a logged ApiResult.Failure with a fixed
 * message, so callers of returnResult get a result value instead of those exceptions.
 */
package app.repository

import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import java.io.IOException
import com.cyleto.data.result.ApiResult
import retrofit2.HttpException

/** How long one request block may run before it counts as timed out. */
private const val REQUEST_TIMEOUT_MILLIS = 30_000L

suspend fun <T> returnResult(block: suspend CoroutineScope.() -> ApiResult<T>): ApiResult<T> {
    return try {
        // coroutineScope waits for any children the block launches, so a child's failure surfaces
        // here and reaches the catches below.
        withTimeout(REQUEST_TIMEOUT_MILLIS) { coroutineScope(block) }
    } catch (t: IOException) {
        AppLogger.log("Something went wrong IOException ${t.localizedMessage}")
        ApiResult.Failure("Something went wrong IOException")
    } catch (t: HttpException) {
        AppLogger.log("Something went wrong HttpException ${t.localizedMessage}")
        ApiResult.Failure("Something went wrong HttpException")
    } catch (t: TimeoutCancellationException) {
        AppLogger.log("Request has timed out ${t.localizedMessage}")
        ApiResult.Failure("Request Timeout, please check your internet connection")
    } catch (e: Exception) {
        AppLogger.log("Unhandled Exception")
        ApiResult.Failure("Unhandled Exception ${e.message}")
    }
}
