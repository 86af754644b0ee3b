/*
 * Loads series categories for the given packages on the IO dispatcher and passes them to the
 * category handling inherited from CategoryViewModel2. A successful fetch is turned into
 * SeriesCategory objects before prepareCategories runs. A failure changes only the load state.
 */
package com.cyleto.ui.vod.series.main

import androidx.lifecycle.viewModelScope
import categories.CategoryViewModel2
import app.repository.AppDispatchers
import kotlinx.coroutines.launch
import app.state.LoadState
import com.cyleto.data.result.ApiResult
import seriesusecases.SeriesUseCase
import vod.PackagedCategoryItem
import vod.SeriesCategory
import vod.toVodItem

class MainSeriesViewModel(
    val useCase: SeriesUseCase,
    private val dispatchers: AppDispatchers
) : CategoryViewModel2() {

    override fun submitItems(packages: List<PackagedCategoryItem>) {
        viewModelScope.launch(dispatchers.io) {
            // The fetch runs inside the launched coroutine, so the result is handled on the IO
            // dispatcher and not the main thread.
            when (val res = useCase.repository.fetchCategories(packages)) {
                is ApiResult.Success -> {
                    // Null data becomes an empty list, and prepareCategories still runs with it.
                    // Each category keeps its title and id, and its series are converted one by
                    // one with toVodItem.
                    val categories = res.data?.map { category ->
                        SeriesCategory(
                            category.title,
                            category.id,
                            category.items.map { series -> series.toVodItem() }.toMutableList()
                        )
                    } ?: emptyList()
                    prepareCategories(categories)
                }

                is ApiResult.Failure -> {
                    // copy keeps the rest of the current state and swaps only loadState. A null
                    // message falls back to the fixed text.
                    mutableState.value = mutableState.value.copy(
                        loadState = LoadState.Error(res.message ?: "Failed to load series")
                    )
                }
            }
        }
    }
}
