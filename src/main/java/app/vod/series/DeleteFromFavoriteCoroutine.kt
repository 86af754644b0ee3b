/*
 * Removes a series from favorites. The encoded id goes through CryptoKeys.decodeAndRun, the
 * decoded id goes to the repository's deleteFromFavorite, and the result updates playerState.
 */
package app.vod.series

import app.crypto.CryptoKeys
import app.favorite.ActionResult
import app.favorite.FavoriteState
import com.cyleto.data.result.ApiResult
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel

suspend fun deleteFromFavoriteCoroutine(
    contentId: String,
    viewModel: SeriesDetailsViewModel) {
    CryptoKeys.decodeAndRun(
        encodedContent = contentId,
        key = 2,
        action = "delete",
    ) { decoded ->
        when (val result = viewModel.seriesRepo.deleteFromFavorite(decoded)) {
            is ApiResult.Success -> {
                // Flips the current flag instead of writing false, so a true flag becomes false.
                val newState = !viewModel.playerState.value.isFavorite
                viewModel.playerState.value = FavoriteState(newState, ActionResult.Success("Removed from Favorites"))

            }
            is ApiResult.Failure -> {
                // Keeps the current favorite flag and swaps in only the message.
                viewModel.playerState.value = FavoriteState.withRequestMessage(viewModel.playerState.value, ActionResult.Success("Failed to remove"))

            }

            else -> {

            }
        }
    }
}
