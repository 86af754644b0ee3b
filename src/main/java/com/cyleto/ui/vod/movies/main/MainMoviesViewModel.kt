package com.cyleto.ui.vod.movies.main

import androidx.lifecycle.viewModelScope
import api.ApiResult
import categories.CategoryViewModel2
import com.cyleto.domain.model.vod.PackagedCategoryItem
import com.cyleto.domain.model.vod.SeriesCategory
import com.cyleto.domain.model.vod.VodMappers
import app.repository.AppDispatchers
import kotlinx.coroutines.launch
import repository.MoviesRepository
import app.state.LoadState
import usecase.VodUseCase

/**
 * Movies screen view model; categories are prepared from packaged movie lists fetched off the main
 * thread.
 */
class MainMoviesViewModel(
    val useCase: VodUseCase,
    val dispatchers: AppDispatchers
) : CategoryViewModel2() {

    override fun loadPackagedVodItems(packages: List<PackagedCategoryItem>) {
        viewModelScope.launch(dispatchers.io()) {
            // The cast throws if the holder's movies repository is not a MoviesRepository.
            when (val result = (useCase.repositoryHolder.moviesRepository as MoviesRepository).getPackagedVodItems(packages)) {
                is ApiResult.Success -> prepareCategories(
                    result.data?.map { category ->
                        SeriesCategory(
                            category.name,
                            category.title,
                            category.movies.map { movie ->
                                VodMappers.toVodItem(movie)
                            }.toMutableList()
                        )
                    } ?: emptyList()
                )

                is ApiResult.Failure -> {
                    // A failure without a message still shows a fixed error text; any other result
                    // leaves state unchanged.
                    mutableState.value = mutableState.value.copy(loadState = LoadState.Error(result.message ?: "Failed to load movies"))
                }

                else -> Unit
            }
        }
    }
}
