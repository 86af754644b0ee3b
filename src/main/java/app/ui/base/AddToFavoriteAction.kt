package app.ui.base

import app.favorite.ActionResult
import app.favorite.FavoriteState
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import result.ApiResult
import util.MovieSecurity

suspend fun addToFavoriteAction(
    movieId: String,
    viewModel: MovieDetailViewModel
) {

    // The favorite call runs inside MovieSecurity.execute with the id it passes to the block.
    MovieSecurity.execute(movieId, 1, "add") { id ->
        when (viewModel.useCase.seriesDataSources.favoritesRepository.addToFavorite(id)) {
            is ApiResult.Failure -> {
                // Keeps isFavorite and changes only the message, so the icon stays as it was.
                viewModel.mutablePlayback.value = viewModel.mutablePlayback.value.copy(
                    favoriteRequestMessage = ActionResult.Success("Failed to add")
                )
            }

            is ApiResult.Success<String> -> {
                // Flips the current flag rather than setting true, so it relies on the state being
                // in step with the server.
                viewModel.mutablePlayback.value.let { state ->
                    viewModel.mutablePlayback.value = FavoriteState(
                        isFavorite = !state.isFavorite,
                        favoriteRequestMessage = ActionResult.Success("Added to Favorites")
                    )
                }
            }
        }
    }
}
