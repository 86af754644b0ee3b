package channel.remote

import api.response.FavoriteResponse
import app.model.Channel
import com.cyleto.data.result.ApiResult
import com.cyleto.domain.model.live.time_shift.Time

/**
 * Live calls; each delivers its result as an ApiResult. getTime is carried over from the older
 * live repository (the time-shift menu asks the server for its time).
 */
interface ChannelService {
    suspend fun addChannelToFavorite(channelId: String): ApiResult<FavoriteResponse>

    suspend fun deleteChannelFromFavorite(channelId: String): ApiResult<FavoriteResponse>

    suspend fun getChannelsResponse(endPoint: String): ApiResult<List<Channel>>

    suspend fun getTime(url: String): ApiResult<Time>
}
