/*
 * Fills the progress bar in 31 steps 100 ms apart, each adding 3.45, so it ends at 106.95, shown
 * as 106.
 */
package melvitec

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun initProgressCoroutine(
    progress: Ref.FloatRef,
    owner: ChannelNumberController

) {
    for (i in 0 until 31) {
        delay(100)
        progress.element += 3.45f
        owner.binding.progressBar.setProgress(progress.element.toInt())
    }
}
