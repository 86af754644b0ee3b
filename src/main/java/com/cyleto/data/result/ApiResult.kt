/*
 * The payload or the message is kept in the shared base fields, so callers can read data or
 * message without casting. Success leaves message null, and Failure's three getters all return
 * that same message.
 */
package com.cyleto.data.result

/**
 * The outcome of a server call: Success with its data or Failure with the message to show.
 * The other spellings in the tree (w9., api., result., network., common., app.model.,
 * app.repository., app.common., app.api., app.result., app.network., api.result.ApiResult)
 * point here.
 */
sealed class ApiResult<out T>(val data: T? = null, val message: String? = null) {

    class Success<out T>(data: T) : ApiResult<T>(data)

    class Failure<out T>(errorMessage: String?) : ApiResult<T>(message = errorMessage) {
        val errorMessage: String? get() = message
        val errorText: String? get() = message
        val error: String? get() = message
    }
}
