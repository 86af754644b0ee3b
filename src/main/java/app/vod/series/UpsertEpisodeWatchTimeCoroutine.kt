/*
 * Saves playback position and duration for the selected series, season and episode.
 */
package app.vod.series

import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel

internal suspend fun UpsertEpisodeWatchTimeCoroutine(viewModel: SeriesDetailsViewModel, position: Long, duration: Long) {

    if (viewModel.selectedSeriesFlow.value!= null)
    {
        // The selection indices must be valid positions in the current season and episode lists.
        viewModel.seriesRepo.saveProgress(
            viewModel.selectedSeriesFlow.value!!,
            viewModel.seasonsStateFlow.value[viewModel.selectionStateFlow.value.selectedSeasonIndex],
            viewModel.episodesStateFlow.value[viewModel.selectionStateFlow.value.selectedEpisodeIndex],
            position,
            duration
        )

    }

}
