/*
 * A stateless object: both entry points end in one call to block with the generated URL and return
 * its result unchanged, and withEncodedRequest only forwards to decodeAndRun.
 */
package app.crypto

import com.cyleto.domain.model.FavoriteType
import com.cyleto.ui.base.utils.favorite.generateFavoriteOperationUrl

/**
 * Turns a content id into the signed favourite request of its kind ([key]: 1 movie, 2 series,
 * 3 live) for [action] ("add" / "delete") and runs [block] with it. The URL and its hash come from
 * generateFavoriteOperationUrl (favourite base URL of the main response, MAC, API key setting).
 */
object CryptoKeys {

    suspend fun <R> decodeAndRun(
        encodedContent: String,
        key: Int,
        action: String,
        block: suspend (String) -> R
    ): R {
        // Any key other than 1 or 2, such as 0 or 4, maps to LIVE.
        val type = when (key) {
            1 -> FavoriteType.MOVIE
            2 -> FavoriteType.SERIES
            else -> FavoriteType.LIVE
        }
        return block(generateFavoriteOperationUrl(type, action, encodedContent))
    }

    suspend fun <R> withEncodedRequest(id: String, key: Int, action: String, block: suspend (String) -> R): R =
        decodeAndRun(id, key, action, block)
}
