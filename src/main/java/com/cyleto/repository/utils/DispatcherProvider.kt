/*
 * Declares four coroutine dispatchers behind one interface, so implementations choose each.
 */
package com.cyleto.repository.utils

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
}
