/*
 * Gson-mapped movie home payload, binding the hyphenated JSON keys movie-home and movie-list to
 * camel-case properties through SerializedName.
 */
package com.cyleto.data.remote.model.vod.movie

import com.cyleto.data.remote.model.vod.RemoteVodHome

import com.google.gson.annotations.SerializedName

data class RemoteMovieResponse(
    @SerializedName("movie-home")
    val movieHome: List<RemoteVodHome>,
    @SerializedName("movie-list")
    val movieList: String
)
