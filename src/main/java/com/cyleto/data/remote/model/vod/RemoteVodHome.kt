/*
 * Gson-mapped name and link pair; RemoteMovieResponse lists these under the movie-home key.
 */
package com.cyleto.data.remote.model.vod

import com.google.gson.annotations.SerializedName

data class RemoteVodHome(
    @SerializedName("link")
    val link: String,
    @SerializedName("name")
    val name: String
)
