/*
 * Turns a CallbackDispatcher subscription into a Flow and cancels that subscription when
 * collection stops.
 */
package app.objectbox

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import util.callback.CallbackDispatcher

fun <T> CallbackDispatcher<T>.toFlow(): Flow<T> = callbackFlow {
    val subscription = subscribe { data ->
        trySend(data)
    }

    awaitClose {
        subscription.cancel()
    }
}
