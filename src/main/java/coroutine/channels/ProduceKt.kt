/*
 * Suspends a producer until its channel closes, then runs the given cleanup block.
 */
package coroutine.channels

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

public suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // The calling coroutine's own job must be this producer
    val job = kotlin.coroutines.coroutineContext[Job]
    if (job !== this) failInvoke2()
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Because this runs in finally, block also runs when the wait ends through cancellation.
        block()
    }
}

private fun failInvoke2(): Unit = error("awaitClose() can only be invoked from the producer context")
