/*
 * Looks up a stored movie by ID and mirrors the result into the view model's pending selection: a
 * found movie is published, and a failed lookup clears it to null.
 */
package app.ui.base

import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import kotlinx.coroutines.flow.update
import com.cyleto.data.result.ApiResult

suspend fun localCwLoader(
    viewModel: MovieDetailViewModel,
    movieId: String
) {
    viewModel.movieRepository.getLocalMovieById(movieId).let { movieItem ->
        if (movieItem is ApiResult.Failure<*>) {
            viewModel.mutablePendingSelection.update {
                null
            }
        } else if (movieItem is ApiResult.Success<*>) viewModel.mutablePendingSelection.update { (movieItem as ApiResult.Success<Movie>).data }
    }
}
