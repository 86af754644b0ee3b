package categories

import androidx.viewbinding.ViewBinding
import intent.MoviesIntent
import kotlinx.coroutines.delay
import state.MoviesUiState

/**
 * Waits half a second, then switches only if the view model still shows a selection change; the
 * switch uses the selection captured at construction, not the current one.
 */
class DelayedVodSwitch(
    private val viewModel: SharedMainVodFragment<ViewBinding, CategoryViewModel2>,
    private val selection: MoviesUiState,
) {
    suspend fun run() {
        delay(500)

        // After the delay, switch only if the selection has changed
        val currentState = viewModel.viewModel.state.value
        if (currentState.current.selected != currentState.previous.selected) {
            viewModel.switcher.switchVod(selection.current)
            viewModel.viewModel.handleAction(
                MoviesIntent.Select(selection.current)
            )
        }
    }

}
