/*
 * Fetches a page of movies for a URL on the IO dispatcher and merges it into one MutableStateFlow,
 * which the base class reaches through getMutableState and getState and the UI reads as uiState.
 * With append false the page replaces the held list; with append true it goes after the current
 * items. A success that leaves no items at all sets Done, any other success stores the next-page
 * token and sets Idle, and a failure posts an Error event.
 */
package app.movies2

import welvino.WelviNoScreenState
import welvino.WelviNoViewModel
import welvino.copy
import androidx.lifecycle.viewModelScope
import com.cyleto.data.result.ApiResult
import app.repository.AppDispatchers
import app.state.LoadState
import vodusecases.VodUseCase
import com.cyleto.domain.model.vod.movie.Movie
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class MoviesViewModel(
    private val useCase: VodUseCase,
    private val dispatchers: AppDispatchers,
) : WelviNoViewModel<Movie>() {
    /**
     * Only this class writes the flow; uiState exposes the same values read-only.
     */
    private val state = MutableStateFlow(WelviNoScreenState<Movie>())
    val uiState: StateFlow<WelviNoScreenState<Movie>> = state.asStateFlow()

    override fun getMutableState(): MutableStateFlow<WelviNoScreenState<Movie>> = state

    override fun getState(): StateFlow<WelviNoScreenState<Movie>> = uiState

    override fun loadPage(url: String, append: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            when (val result = useCase.repository.getMovieListResponse(url)) {
                is ApiResult.Success -> {
                    // Null data returns before any write, so isLoadingNextPage keeps whatever
                    // value it had.
                    val response = result.data ?: return@launch
                    state.value = state.value.copy(isLoadingNextPage = false)
                    val tempItems = ArrayList<Movie>()
                    if (append) {
                        // A page whose next token matches the stored one counts as already
                        // appended and is dropped; e.g. stored nextPage X and response.next X
                        // leaves items unchanged.
                        if (response.next == state.value.nextPage) return@launch
                        tempItems.addAll(state.value.items)

                    }
                    tempItems.addAll(response.content)
                    // Empty only when no earlier items were kept and the page has no content; this
                    // branch leaves nextPage at its earlier value.
                    if (tempItems.isEmpty()) {
                        state.update {
                            state.value.copy(
                                items = tempItems,
                                categoryName = response.name,
                                event = LoadState.Done.INSTANCE,
                                isLoadingNextPage = false,
                            )
                        }
                    } else {
                        state.update {
                            state.value.copy(
                                items = tempItems,
                                categoryName = response.name,
                                nextPage = response.next,
                                event = LoadState.Idle(),
                            )
                        }
                    }
                }

                is ApiResult.Failure -> {
                    state.value = state.value.copy(isLoadingNextPage = false)
                    // Nothing loaded yet, or no message on the failure, gives the generic text;
                    // otherwise the failure's own message is shown.
                    if (state.value.items.isEmpty() || result.message == null) {
                        state.update {
                            state.value.copy(event = LoadState.Error("Failed to load movies..!"))
                        }
                    } else {
                        state.update {
                            state.value.copy(event = LoadState.Error(result.message))
                        }

                    }
                }
            }

        }
    }
}
