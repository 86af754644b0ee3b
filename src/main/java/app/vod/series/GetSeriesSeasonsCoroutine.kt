/*
 * Fetches a series' seasons and publishes them to the view model: the selected series gets the
 * season list, seasonsFlow holds it, and episodesFlow starts with the first season's episodes. A
 * failure is only printed, and a success with null data changes nothing.
 */
package app.vod.series

import com.cyleto.data.result.ApiResult
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import kotlinx.coroutines.flow.update

internal suspend fun GetSeriesSeasonsCoroutine(viewModel: SeriesDetailsViewModel, seriesId: String) {
    val result = viewModel.seriesRepo.fetchSeasons(seriesId)
    when (result)
    {
        is ApiResult.Failure -> {
            println("Season Error ${result.error}")
        }
        is ApiResult.Success -> {
            val data = result.data
            if (data != null)
            {

                viewModel.selectedSeries.update { prev ->
                    prev?.copy(seasonList = data.seasons)
                }

                viewModel.seasonsFlow.value = data.seasons

                println("Got Season :: ${data.seasons.size}")

                // With an empty season list, episodesFlow keeps whatever episodes it held before.
                if (data.seasons.isNotEmpty()) {
                    viewModel.episodesFlow.value = data.seasons[0].episodeList
                }

            }
        }
    }
}
