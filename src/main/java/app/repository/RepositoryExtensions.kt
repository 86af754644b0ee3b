package app.repository

import ch.AppLogger
import dg.a2_2
import dg.b0_2
import dg.c0_2
import dg.y1_2
import java.io.IOException
import w9.ApiResult
import zg.m_2

/**
 * Runs the request block and turns any thrown exception into ApiResult.Failure, so callers never
 * see a throw. Catch order matters: IOException precedes the general Exception catch, which would
 * otherwise absorb it.
 */
suspend fun <T> returnResult(block: suspend b0_2.() -> ApiResult<T>): ApiResult<T> {
    return try {
        a2_2.a { c0_2.b(block) }
    } catch (t: IOException) {
        AppLogger.log("Something went wrong IOException ${t.localizedMessage}")
        ApiResult.Failure("Something went wrong IOException")
    } catch (t: m_2) {
        AppLogger.log("Something went wrong HttpException ${t.localizedMessage}")
        ApiResult.Failure("Something went wrong HttpException")
    } catch (t: y1_2) {
        AppLogger.log("Request has timed out ${t.localizedMessage}")
        ApiResult.Failure("Request Timeout, please check your internet connection")
    } catch (e: Exception) {
        // The logged text omits the message; only the returned Failure carries it.
        AppLogger.log("Unhandled Exception")
        ApiResult.Failure("Unhandled Exception ${e.message}")
    }
}
