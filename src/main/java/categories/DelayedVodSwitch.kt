/*
 * After a half-second suspend, reads the shared VOD state and, only if its focused and selected
 * movies differ, switches playback to the focused movie captured at construction and records that
 * movie as selected.
 */
package categories

import intent.MoviesIntent
import kotlinx.coroutines.delay
import uistate.MoviesUiState

class DelayedVodSwitch(
    private val viewModel: SharedMainVodFragment<*, *>,
    private val selection: MoviesUiState,
) {
    suspend fun run() {
        delay(500)

        // After the delay, switch only if the selection has changed
        val currentState = viewModel.vodViewModel.state.value
        if (currentState.focusedMovie.id != currentState.selectedMovie.id) {
            viewModel.presenter.switchVod(selection.focusedMovie)
            viewModel.vodViewModel.handleAction(
                MoviesIntent.SelectedMovieChanged(selection.focusedMovie)
            )
        }
    }

}
