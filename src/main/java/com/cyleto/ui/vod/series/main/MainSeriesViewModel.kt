package com.cyleto.ui.vod.series.main

import androidx.lifecycle.viewModelScope
import categories.CategoryViewModel2
import app.repository.AppDispatchers
import kotlinx.coroutines.launch
import app.state.LoadState
import remote.series.SeriesRepository
import result.ApiResult
import usecase.SeriesUseCase
import vod.PackagedCategoryItem
import vod.SeriesCategory
import vod.toVodItem

class MainSeriesViewModel(
    private val useCase: SeriesUseCase,
    private val dispatchers: AppDispatchers
) : CategoryViewModel2() {

    override fun submitItems(packages: List<PackagedCategoryItem>) {
        // Runs on the IO dispatcher, so the state write in the failure branch happens off the main
        // thread.
        viewModelScope.launch(dispatchers.io()) {
            when (val res = (useCase.favorites.repository as SeriesRepository).fetchCategories(packages)) {
                is ApiResult.Success -> {
                    // A null list in a successful result is treated as no categories rather than
                    // an error.
                    val categories = res.data?.map { category ->
                        SeriesCategory(
                            category.id,
                            category.name,
                            category.items.map { series -> series.toVodItem() }.toList()
                        )
                    } ?: emptyList()
                    prepareCategories(categories)
                }

                is ApiResult.Failure -> {
                    // Only the load state changes here; categories already shown stay as they
                    // were.
                    mutableState.value = mutableState.value.copy(
                        loadState = LoadState.Error(res.message ?: "Failed to load series")
                    )
                }
            }
        }
    }
}
