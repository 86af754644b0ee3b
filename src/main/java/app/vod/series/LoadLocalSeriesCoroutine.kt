/*
 * Loads a series by id from the repository into the view model's series flow, then reapplies
 * progress after either outcome.
 */
package app.vod.series

import com.cyleto.data.result.ApiResult
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import kotlinx.coroutines.flow.update

suspend fun loadLocalSeriesCoroutine(
    viewModel: SeriesDetailsViewModel,
    id: String) {

    val localSeries = viewModel.seriesRepo.getSeries(id)

    when (localSeries) {
        is ApiResult.Failure -> {
            // A failed lookup clears any series that was set earlier.
            viewModel.series.update { null }
            SeriesDetailsViewModel.applySeriesProgress(viewModel)
        }

        is ApiResult.Success -> {
            viewModel.series.update { localSeries.data }
            SeriesDetailsViewModel.applySeriesProgress(viewModel)
        }

        else -> {}
    }
}
