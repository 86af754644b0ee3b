package com.cyleto.data.remote.network.retrofit

import com.cyleto.data.remote.RemoteResponse
import com.cyleto.data.remote.model.RemoteFavoriteResponse
import com.cyleto.data.remote.model.live.time_shift.RemoteTime
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** Every call is a GET of a full URL; the replies are JSON except the host update. */
interface ResponseService {
    @GET
    suspend fun addToFavorite(@Url str: String): RemoteFavoriteResponse

    @GET
    suspend fun deleteFromFavorite(@Url str: String): RemoteFavoriteResponse

    @GET
    suspend fun getChannelsResponse(@Url str: String): Response<JsonElement>

    @GET
    suspend fun getHostUpdate(@Url str: String): Response<ResponseBody>

    @GET
    suspend fun getMovieResponse(@Url str: String): JsonObject

    @GET
    suspend fun getResponse(@Url str: String): RemoteResponse

    @GET
    suspend fun getSeriesResponse(@Url str: String): JsonObject

    @GET
    suspend fun getSeriesSeasonsResponse(@Url str: String): JsonObject

    @GET
    suspend fun getTime(@Url str: String): RemoteTime
}
