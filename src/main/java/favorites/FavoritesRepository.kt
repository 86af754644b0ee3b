package favorites

import api.response.FavoriteResponse
import com.cyleto.data.result.ApiResult

/**
 * Favourite add and delete of a VOD item; the argument is the signed favourite URL. Both VOD
 * repositories implement it, and the use-case parts hold them under this type.
 */
interface FavoritesRepository {

    suspend fun deleteFromFavorite(assetId: String): ApiResult<FavoriteResponse>

    suspend fun addToFavorite(assetId: String): ApiResult<FavoriteResponse>
}
