package app.ui.base

import app.favorite.ActionResult
import app.favorite.FavoriteState
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import result.ApiResult
import util.MovieSecurity

suspend fun removeFromFavoriteAction(
    movieId: String,
    viewModel: MovieDetailViewModel
) {


    // The delete goes through MovieSecurity.execute, which supplies the id used below.
    MovieSecurity.execute(movieId, 1, "delete") { id ->
        when (viewModel.useCase.favorites.removeFavorite(id)) {
            is ApiResult.Failure -> {
                viewModel.mutablePlayback.value = viewModel.mutablePlayback.value.copy(
                    favoriteRequestMessage = ActionResult.Success("Failed to remove")
                )
            }

            is ApiResult.Success<String> -> {
                // Flips the current flag, so repeated successes alternate the icon.
                viewModel.mutablePlayback.value.let { state ->
                    viewModel.mutablePlayback.value = FavoriteState(
                        isFavorite = !state.isFavorite,
                        favoriteRequestMessage = ActionResult.Success("Removed from Favorites")
                    )
                }
            }
        }
    }
}
