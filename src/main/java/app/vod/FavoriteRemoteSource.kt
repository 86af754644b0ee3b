/*
 * Adds an asset to favorites or removes it through the network service. Both methods follow the
 * same path: they call the service with the asset id, convert the response with asDomainModel, and
 * wrap it as ApiResult.Success inside the returnResult block, whose result is returned.
 */
package app.vod

import api.response.FavoriteResponse
import com.cyleto.data.result.ApiResult
import com.cyleto.data.remote.model.asDomainModel
import app.repository.returnResult
import com.cyleto.data.remote.network.retrofit.ResponseService
import favorites.FavoritesRepository

class FavoriteRemoteSource(
    private val service: ResponseService,
) : FavoritesRepository {

    override suspend fun addToFavorite(assetId: String): ApiResult<FavoriteResponse> {
        return returnResult {
            val response = service.addToFavorite(assetId)
            ApiResult.Success(response.asDomainModel())
        }
    }

    override suspend fun deleteFromFavorite(assetId: String): ApiResult<FavoriteResponse> {
        return returnResult {
            val response = service.deleteFromFavorite(assetId)
            ApiResult.Success(response.asDomainModel())
        }
    }

}
