/*
 * After a 200 ms pause, moves both grids to the season and episode indices held in the selection
 * state and focuses the episodes grid. On the first load with autoPlay set, it then opens the
 * series player for the selected episode.
 */
package app.vod.series

import androidx.navigation.fragment.findNavController
import app.navigation2.NavDirections
import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment
import kotlinx.coroutines.delay
import subtitle.SubtitleJson

suspend fun scrollToCwCoroutine(fragment: SeriesDetailsFragment) {
    val viewModel = fragment.viewModel
    delay(200)
    println("scrolling")
    val selectionState = viewModel.selectionStateFlow.value
    fragment.binding.episodesGrid.e0(selectionState.selectedEpisodeIndex)
    fragment.binding.seasonsGrid.e0(selectionState.selectedSeasonIndex)
    fragment.binding.episodesGrid.requestFocus()
    if (fragment.args.autoPlay && fragment.firstLoad) {
        println("firing click on episode")
        val episodes = viewModel.episodesStateFlow.value
        // The selected episode index is used directly as a position in the current episode list.
        val episode = episodes[selectionState.selectedEpisodeIndex]

        fragment.findNavController().navigate(
            NavDirections.actionGlobalSeriesPlayerFragment(
                fragment.args.title,
                episode.link,
                SubtitleJson.subtitlesToJson(episode.subtitle),
                fragment.args.autoPlay
            )
        )
        // Cleared after navigating, so the automatic jump to the player happens only once for this
        // fragment instance.
        fragment.firstLoad = false
    }
}
