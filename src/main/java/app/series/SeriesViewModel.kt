/*
 * Runs a series search for a URL on the IO dispatcher and merges the result into one
 * MutableStateFlow, exposed read-only as uiState and to the base class through getState and
 * getMutableState. With append false the page replaces the held list; with append true it goes
 * after the current items unless its next token repeats the stored one. An empty combined list
 * sets Done and resets nextPage, a non-empty one keeps response.next and sets Idle, and a failure
 * posts an Error event.
 */
package app.series

import welvino.WelviNoScreenState
import welvino.WelviNoViewModel
import welvino.copy
import androidx.lifecycle.viewModelScope
import com.cyleto.data.result.ApiResult
import app.repository.AppDispatchers
import app.state.LoadState
import seriesusecases.SeriesUseCase
import com.cyleto.domain.model.vod.series.Series
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class SeriesViewModel(
    private val useCase: SeriesUseCase,
    private val dispatchers: AppDispatchers,
) : WelviNoViewModel<Series>() {
    private val state = MutableStateFlow(WelviNoScreenState<Series>())
    val uiState: StateFlow<WelviNoScreenState<Series>> = state.asStateFlow()

    override fun getMutableState(): MutableStateFlow<WelviNoScreenState<Series>> = state

    override fun getState(): StateFlow<WelviNoScreenState<Series>> = uiState

    override fun loadPage(url: String, append: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            when (val result = useCase.repository.search(url)) {
                is ApiResult.Success -> {
                    // Null data ends the coroutine before the loading flag is reset.
                    val response = result.data ?: return@launch
                    // The flag is cleared before the duplicate check, so a dropped repeat page
                    // still ends next-page loading.
                    state.update { state.value.copy(isLoadingNextPage = false) }
                    val tempItems = ArrayList<Series>()
                    if (append) {
                        if (response.next == state.value.nextPage) return@launch
                        tempItems.addAll(state.value.items)
                    }
                    tempItems.addAll(response.content)
                    if (tempItems.isEmpty()) {
                        state.update {
                            state.value.copy(
                                items = tempItems,
                                categoryName = response.name,
                                nextPage = "",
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
                    // A failure with an empty list gets the generic text, e.g. message "timeout"
                    // with no items still shows it; a held list with "timeout" shows "timeout".
                    if (state.value.items.isEmpty() || result.message == null) {
                        state.update {
                            state.value.copy(event = LoadState.Error("Failed to load series..!"))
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
