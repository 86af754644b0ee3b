/*
 * Success carries only data and Error only a message; the other field stays null.
 */
package com.cyleto.domain.utils

sealed class Result<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T) : Result<T>(data)
    class Error<T>(message: String) : Result<T>(null, message)
}
