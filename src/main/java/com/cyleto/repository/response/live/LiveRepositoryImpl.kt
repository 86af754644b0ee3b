/*
 * Implements live-channel access by calling ResponseService inside returnResult. Each network
 * model is mapped to its domain type before being wrapped in Result.Success. Channel lists are
 * converted item by item, while favorite add and delete each produce a single FavoriteResponse.
 */
package com.cyleto.repository.response.live

import com.cyleto.data.remote.model.live.asDomainModel
import com.cyleto.data.remote.retrofit.ResponseService
import com.cyleto.domain.model.FavoriteResponse
import com.cyleto.domain.model.live.Channel
import com.cyleto.domain.model.live.time_shift.Time
import com.cyleto.domain.repository.live.LiveRepository
import com.cyleto.domain.utils.Result
import com.cyleto.repository.utils.returnResult
import javax.inject.Inject

class LiveRepositoryImpl @Inject constructor(
    private val responseService: ResponseService
) : LiveRepository {
    override suspend fun getChannelsResponse(url: String): Result<List<Channel>> {
        // The whole list is fetched and converted before Success is built, so no partial list is
        // returned.
        return returnResult {
            Result.Success(
                data = responseService.getChannelsResponse(url)
                    .map { it.asDomainModel() }
            )
        }
    }

    override suspend fun getTime(url: String): Result<Time> {
        return returnResult {
            Result.Success(
                data = responseService.getTime(url)
                    .asDomainModel()
            )
        }
    }

    /**
     * The URL alone identifies the channel; this method adds nothing to it.
     */
    override suspend fun addChannelToFavorite(url: String): Result<FavoriteResponse> {
        return returnResult {
            Result.Success(
                data = responseService.addToFavorite(url)
                    .asDomainModel()
            )
        }
    }

    /**
     * Same wrapping as the add call, using the service's delete call instead.
     */
    override suspend fun deleteChannelFromFavorite(url: String): Result<FavoriteResponse> {
        return returnResult {
            Result.Success(
                data = responseService.deleteFromFavorite(url)
                    .asDomainModel()
            )
        }
    }
}
