/*
 * Sends a remove-from-favourites request for a movie and writes the outcome into the view model's
 * playback state, mirroring addToFavoriteAction. MovieDetailDialog collects that state to redraw
 * its icon and show a toast.
 */
package app.ui.base

import app.favorite.ActionResult
import app.favorite.FavoriteState
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import app.crypto.CryptoKeys
import com.cyleto.data.result.ApiResult

suspend fun removeFromFavoriteAction(
    movieId: String,
    viewModel: MovieDetailViewModel
) {


    // The delete goes through CryptoKeys.decodeAndRun, which supplies the request used below.
    CryptoKeys.decodeAndRun(movieId, 1, "delete") { id ->
        when (viewModel.movieRepository.deleteFromFavorite(id)) {
            is ApiResult.Failure -> {
                viewModel.mutablePlayback.value = FavoriteState.withRequestMessage(viewModel.mutablePlayback.value, ActionResult.Success("Failed to remove"))
            }

            is ApiResult.Success -> {
                // Success flips isFavorite rather than clearing it, so a true state becomes false.
                viewModel.mutablePlayback.value.let { state ->
                    viewModel.mutablePlayback.value = FavoriteState(!state.isFavorite, ActionResult.Success("Removed from Favorites"))
                }
            }
        }
    }
}
