/*
 * Sends an add-to-favourites request for a movie through CryptoKeys.decodeAndRun and writes the
 * outcome into the view model's playback state. MovieDetailDialog collects that state to redraw
 * its icon and show a toast.
 */
package app.ui.base

import app.favorite.ActionResult
import app.favorite.FavoriteState
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import app.crypto.CryptoKeys
import com.cyleto.data.result.ApiResult

suspend fun addToFavoriteAction(
    movieId: String,
    viewModel: MovieDetailViewModel
) {

    CryptoKeys.decodeAndRun(movieId, 1, "add") { id ->
        when (viewModel.movieRepository.addToFavorite(id)) {
            is ApiResult.Failure -> {
                viewModel.mutablePlayback.value = FavoriteState.withRequestMessage(viewModel.mutablePlayback.value, ActionResult.Success("Failed to add"))
            }

            is ApiResult.Success -> {
                // Success flips isFavorite rather than setting it, so a false state becomes true.
                viewModel.mutablePlayback.value.let { state ->
                    viewModel.mutablePlayback.value = FavoriteState(!state.isFavorite, ActionResult.Success("Added to Favorites"))
                }
            }
        }
    }
}
