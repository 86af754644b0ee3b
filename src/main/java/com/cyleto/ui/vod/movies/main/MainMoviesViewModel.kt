/*
 * Loads the movie rows for a list of packaged categories on the IO dispatcher and turns them into
 * screen categories. Each category from the repository becomes a SeriesCategory, with its movies
 * mapped to VodItems, and the list goes to prepareCategories. A failure puts an error load state
 * into the shared mutable state.
 */
package com.cyleto.ui.vod.movies.main

import androidx.lifecycle.viewModelScope
import com.cyleto.data.result.ApiResult
import categories.CategoryViewModel2
import vod.PackagedCategoryItem
import vod.SeriesCategory
import vod.VodMappers
import app.repository.AppDispatchers
import kotlinx.coroutines.launch
import app.state.LoadState
import vodusecases.VodUseCase

class MainMoviesViewModel(
    val useCase: VodUseCase,
    val dispatchers: AppDispatchers
) : CategoryViewModel2() {

    override fun submitItems(packages: List<PackagedCategoryItem>) {
        viewModelScope.launch(dispatchers.io) {
            when (val result = useCase.repository.getPackagedCategoryMovieList(packages)) {
                is ApiResult.Success -> prepareCategories(
                    result.data?.map { category ->
                        SeriesCategory(
                            category.title,
                            category.id,
                            category.items.map { movie ->
                                VodMappers.toVodItem(movie)
                            }.toMutableList()
                        )
                    } ?: emptyList()
                )

                is ApiResult.Failure -> {
                    // A null failure message falls back to a fixed text; results other than
                    // Success and Failure leave the state untouched.
                    mutableState.value = mutableState.value.copy(loadState = LoadState.Error(result.message ?: "Failed to load movies"))
                }

                else -> Unit
            }
        }
    }
}
