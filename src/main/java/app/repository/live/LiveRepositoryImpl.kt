/*
 * Implements ChannelService by passing each call to ResponseService, mapping the remote model to a
 * domain model and returning it as ApiResult.Success inside returnResult. Fetching channels works
 * on the raw JSON body instead. An array is parsed into channels. An object is read as an error
 * payload, and a "refresh" action header takes priority over its message.
 */
package app.repository.live

import app.model.Channel
import com.cyleto.data.result.ApiResult
import com.cyleto.domain.model.live.time_shift.Time
import app.repository.returnResult
import channel.remote.ChannelService
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cyleto.data.remote.model.RemoteErrorResponse
import com.cyleto.data.remote.model.asDomainModel
import com.cyleto.data.remote.model.live.RemoteChannel
import com.cyleto.data.remote.model.live.asDomainModel
import com.cyleto.data.remote.network.retrofit.ResponseService

class LiveRepositoryImpl(
  private val responseService: ResponseService
) : ChannelService {

  override suspend fun addChannelToFavorite(channelId: String) = returnResult {
    ApiResult.Success(
      responseService.addToFavorite(channelId)
        .asDomainModel()
    )
  }

  override suspend fun deleteChannelFromFavorite(channelId: String) = returnResult {
    ApiResult.Success(
      responseService.deleteFromFavorite(channelId)
        .asDomainModel()
    )
  }

  override suspend fun getTime(url: String): ApiResult<Time> = returnResult {
    ApiResult.Success(responseService.getTime(url).asDomainModel())
  }

  override suspend fun getChannelsResponse(endPoint: String) = returnResult {
    val response = responseService.getChannelsResponse(endPoint)
    // A missing body fails here, before any parsing is tried.
    val data = response.body() ?: return@returnResult ApiResult.Failure("Failed to get channels!")
    when (data) {
      is JsonArray -> {
        val channels = mutableListOf<Channel>()
        // Each array element is deserialized through RemoteChannelTypeToken and converted to
        // Channel in server order. An empty array gives a success with an empty list.
        data.map {
          channels.add(
            element = Gson()
              .fromJson<RemoteChannel>(it, RemoteChannelTypeToken().type)
              .asDomainModel()
          )
        }
        ApiResult.Success(data = channels)
      }
      is JsonObject -> {
        // The error payload is parsed before the header check, so its message is ready for the
        // fallback failure.
        val remoteErrorResponse = Gson()
          .fromJson<RemoteErrorResponse>(
            data,
            RemoteErrorResponseTypeToken().type
          ).asDomainModel()

        // The server asks for a token refresh through the "action" header
        val action = response.headers()["action"]
        if (action == "refresh") {
          // The failure message is the literal string "refresh", not the server message, so
          // callers can detect it by that value.
          return@returnResult ApiResult.Failure(errorMessage = action)
        }
        ApiResult.Failure(errorMessage = remoteErrorResponse.message)
      }
      else -> {
        // Any other JSON kind, such as a primitive or JSON null, gets the same generic message as
        // a missing body.
        ApiResult.Failure("Failed to get channels!")
      }
    }
  }
}
