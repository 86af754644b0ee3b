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
        val viewModel = keyboard.viewModelOf

        viewModel.filtersState.collect { filters ->
            keyboard.binding.searchText.text = filters.query

            keyboard.binding.sortButton.isSelected = filters.isSorted

            // Each new filter state cancels the pending job, so the watcher only sees filters that
            // stay unchanged for a full second.
            keyboard.job?.cancel()
            keyboard.job = scope.launch {
                delay(1000)
                keyboard.watcher.onFiltersChanged(filters)
            }
        }
    }
}
