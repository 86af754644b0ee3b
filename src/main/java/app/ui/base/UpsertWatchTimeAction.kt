/*
 * Upserts the flow's current movie through movieRepository.upsertMovieToCw, reading the value
 * once, and a null value skips the call.
 */
package app.ui.base

import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import kotlinx.coroutines.flow.StateFlow

suspend fun upsertWatchTimeAction(
    watchTimeFlow: StateFlow<Movie?>,
    viewModel: MovieDetailViewModel
) {
    watchTimeFlow.value?.let {
        viewModel.movieRepository.upsertMovieToCw(it)
    }
}
