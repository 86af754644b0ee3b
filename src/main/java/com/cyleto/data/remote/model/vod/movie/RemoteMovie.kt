/*
 * Gson maps one movie entry from the remote JSON into RemoteMovie, decoding its subtitle array as
 * a list of RemoteSubtitle; RemoteMovieListResponse carries these movies in its content list.
 */
package com.cyleto.data.remote.model.vod.movie

import com.cyleto.data.remote.model.vod.RemoteSubtitle

import com.google.gson.annotations.SerializedName

/**
 * Only trailer is declared nullable, so it is the one field whose type allows it to be absent.
 */
data class RemoteMovie(
    @SerializedName("description")
    val description: String,
    @SerializedName("favorite")
    val favorite: Boolean,
    @SerializedName("genre")
    val genre: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("trailer")
    val trailer: String?,
    @SerializedName("poster")
    val poster: String,
    @SerializedName("subtitle")
    val subtitle: List<RemoteSubtitle>,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("url")
    val url: String
)
