package app.vod.series

import app.result.ApiResult
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import kotlinx.coroutines.flow.update

suspend fun loadLocalSeriesCoroutine(
    viewModel: SeriesDetailsViewModel,
    id: String) {

    val localSeries = viewModel.seriesRepo.getSeries(id)

    // Both outcomes re-merge season data, with a failed lookup clearing the stored series first.
    when (localSeries) {
        is ApiResult.Failure -> {
            viewModel.series.update { null }
            viewModel.mergeSeasonData()
        }

        is ApiResult.Success -> {
            viewModel.series.update { localSeries.data }
            viewModel.mergeSeasonData()
        }

        else -> {}
    }
}
