/*
 * Live-channel contract where each suspending call takes a URL and returns a Result: the channel
 * list, time-shift time, or a favorite add or delete.
 */
package com.cyleto.domain.repository.live

import com.cyleto.domain.model.FavoriteResponse
import com.cyleto.domain.model.live.Channel
import com.cyleto.domain.model.live.time_shift.Time
import com.cyleto.domain.utils.Result

interface LiveRepository {
    suspend fun getChannelsResponse(url: String): Result<List<Channel>>
    suspend fun getTime(url: String): Result<Time>
    suspend fun addChannelToFavorite(url: String) : Result<FavoriteResponse>
    suspend fun deleteChannelFromFavorite(url: String) : Result<FavoriteResponse>
}
