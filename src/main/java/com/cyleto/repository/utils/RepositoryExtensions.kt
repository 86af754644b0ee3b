/*
 * Runs a suspending block and converts thrown exceptions into Result.Error values instead of
 * letting them propagate.
 */
package com.cyleto.repository.utils

import android.util.Log

import com.cyleto.domain.utils.Result

import java.io.IOException

import retrofit2.HttpException

suspend inline fun <T> returnResult(crossinline tryBlock: suspend () -> Result<T>): Result<T> {
    return try {
        tryBlock()
    } catch (exception: IOException) {
        Log.d("TAG", "Something went wrong IOException")
        Result.Error("Something went wrong IOException")
    } catch (exception: HttpException) {
        Log.d("TAG", "Something went wrong HttpException")
        Result.Error("Something went wrong HttpException")
    } catch (exception: Exception) {
        Log.d("TAG", "Unhandled Exception")
        Result.Error("Unhandled Exception ${exception.message}")
    }
}
