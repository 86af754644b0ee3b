/*
 * Sends one element and reports the outcome as a ChannelResult instead of throwing.
 */
package coroutine.channels

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
suspend fun SendChannel<Any?>.trySendBlocking(element: Any?): ChannelResult<Unit> {
    val result = runCatching { this.send(element) }
    // Any failure from send, cancellation included, becomes a closed result with that exception as
    // its cause.
    return if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
}
