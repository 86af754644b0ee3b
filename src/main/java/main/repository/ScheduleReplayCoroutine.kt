package main.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits delayMillis, then runs onReplay on the main dispatcher; if the calling coroutine is
 * cancelled during the wait, onReplay never runs.
 */
class ScheduleReplayCoroutine(
    private val delayMillis: Long,
    private val onReplay: () -> Unit
) {

    suspend fun run() {
        // Wait before re-performing the action
        delay(delayMillis)

        // Run the replay callback on the main thread
        withContext(Dispatchers.Main) {
            onReplay.invoke()
        }
    }
}
