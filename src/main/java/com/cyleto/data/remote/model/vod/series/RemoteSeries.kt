package com.cyleto.data.remote.model.vod.series

import com.google.gson.annotations.SerializedName

/** A series of a list page; season is the URL of its seasons. */
data class RemoteSeries(
    @SerializedName("season")
    val season: String,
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
    @SerializedName("thumbnail")
    val thumbnail: String
)
