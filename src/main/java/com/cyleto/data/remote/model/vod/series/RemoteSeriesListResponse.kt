package com.cyleto.data.remote.model.vod.series

import com.google.gson.annotations.SerializedName

/** One page of series, as the movie list page. */
data class RemoteSeriesListResponse(
    @SerializedName("content")
    val content: List<RemoteSeries>,
    @SerializedName("count")
    val count: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("limit")
    val limit: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("next")
    val next: String
)
