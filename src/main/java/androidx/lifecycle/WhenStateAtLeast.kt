package androidx.lifecycle

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs [block] on a [PausingDispatcher] whose queue is driven by a [LifecycleController]
 * for [lifecycle] and [minState]; the controller is finished once [block] completes or fails.
 */
suspend fun <T> whenStateAtLeast(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): T {
    // The controller receives this job, so a parent job is required.
    val job = coroutineContext[Job] ?: throw IllegalStateException(
        "when[State] methods should have a parent job"
    )
    val dispatcher = PausingDispatcher()

    val controller = LifecycleController(lifecycle, minState, dispatcher.dispatchQueue, job)
    try {
        // The block runs on the pausing dispatcher, whose queue the controller drives according to
        // the lifecycle state.
        return withContext(dispatcher, block)
    } finally {
        controller.finish()
    }
}
