/*
 * Models UI state as success with data, a failure message, loading or empty.
 */
package com.cyleto.ui.base

sealed class Event {
    class Success(val data: Any, val dataItemCount: Int = 0) : Event()
    class Failure(val errorText: String) : Event()
    object Loading : Event()
    object Empty : Event()
}
