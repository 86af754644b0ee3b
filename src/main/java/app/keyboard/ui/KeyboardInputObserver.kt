/*
 * Copies each emitted filter state into the search box and sort toggle, then passes it to the
 * keyboard's watcher after a one-second pause, so rapid changes are debounced.
 */
package app.keyboard.ui

import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class KeyboardInputObserver(
    private val keyboard: ZinaKeyboard
) {

    suspend fun observe(scope: CoroutineScope) {
        val viewModel = ZinaKeyboard.viewModelOf(keyboard)

        viewModel.inputState.collect { filters ->
            keyboard.binding.searchBox.setText(filters.query)

            keyboard.binding.sort.isSelected = filters.isSorted

            // Cancelling first means two updates 400 ms apart give one watcher call, 1000 ms after
            // the second.
            keyboard.job?.cancel()
            keyboard.job = scope.launch {
                delay(1000)
                keyboard.watcher.invoke(filters)
            }
        }
    }
}
