/*
 * Adds a series to favorites: CryptoKeys.decodeAndRun receives the encoded content id, and its
 * block passes the decoded id to the repository and writes the outcome to playerState as a
 * FavoriteState.
 */
package app.vod.series

import app.crypto.CryptoKeys
import app.favorite.ActionResult
import app.favorite.FavoriteState
import com.cyleto.data.result.ApiResult
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel

suspend fun addToFavoriteCoroutine(
    contentId: String,
    viewModel: SeriesDetailsViewModel) {
    CryptoKeys.decodeAndRun(
        encodedContent = contentId,
        key = 2,
        action = "add",
    ) { decoded ->
        when (val result = viewModel.seriesRepo.addToFavorite(decoded)) {
            is ApiResult.Success -> {
                // On success the new flag is the negation of the current one, so a false flag
                // becomes true.
                val newState = !viewModel.playerState.value.isFavorite
                viewModel.playerState.value = FavoriteState(newState, ActionResult.Success("Added to Favorites"))
            }

            is ApiResult.Failure -> {
                // The current favorite flag is kept; only the message changes.
                viewModel.playerState.value = FavoriteState.withRequestMessage(viewModel.playerState.value, ActionResult.Success("Failed to add"))
            }

            else -> {

            }
        }
    }
}
