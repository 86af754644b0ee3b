package com.cyleto.data.remote.model.vod.series

import com.cyleto.data.remote.model.vod.RemoteSubtitle
import com.google.gson.annotations.SerializedName

/** One episode of a season; link comes encrypted. */
data class RemoteEpisode(
    @SerializedName("episode")
    val episode: Int,
    @SerializedName("link")
    val link: String,
    @SerializedName("subtitle")
    val subtitle: List<RemoteSubtitle>
)
