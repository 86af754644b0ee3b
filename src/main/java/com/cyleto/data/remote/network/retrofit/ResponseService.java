/*
 * Retrofit service of GET calls, each taking its full target URL through @Url rather than a
 * relative path. The methods are Kotlin suspend functions seen from Java, so the Continuation
 * parameter receives the result. Methods declared with Response<...> expose status and headers to
 * the caller. The others return only the converted body.
 */
package com.cyleto.data.remote.network.retrofit;

import com.cyleto.data.remote.RemoteResponse;
import com.cyleto.data.remote.model.RemoteFavoriteResponse;
import com.cyleto.data.remote.model.live.time_shift.RemoteTime;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ResponseService {
    @GET
    Object addToFavorite(@Url String str, Continuation<? super RemoteFavoriteResponse> continuation);

    @GET
    Object deleteFromFavorite(@Url String str, Continuation<? super RemoteFavoriteResponse> continuation);

    /**
     * Returns Response so the caller can check the HTTP status before using the JSON.
     */
    @GET
    Object getChannelsResponse(@Url String str, Continuation<? super Response<JsonElement>> continuation);

    /**
     * Returns the raw body without conversion.
     */
    @GET
    Object getHostUpdate(@Url String str, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Returns the body parsed as a generic Gson object, not a typed model.
     */
    @GET
    Object getMovieResponse(@Url String str, Continuation<? super JsonObject> continuation);

    @GET
    Object getResponse(@Url String str, Continuation<? super RemoteResponse> continuation);

    @GET
    Object getSeriesResponse(@Url String str, Continuation<? super JsonObject> continuation);

    @GET
    Object getSeriesSeasonsResponse(@Url String str, Continuation<? super JsonObject> continuation);

    @GET
    Object getTime(@Url String str, Continuation<? super RemoteTime> continuation);
}
