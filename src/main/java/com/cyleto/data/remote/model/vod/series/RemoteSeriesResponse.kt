package com.cyleto.data.remote.model.vod.series

import com.cyleto.data.remote.model.vod.RemoteVodHome
import com.google.gson.annotations.SerializedName

/** The main response's "series" part, keyed as the "movie" part. */
data class RemoteSeriesResponse(
    @SerializedName("series-home")
    val seriesHome: List<RemoteVodHome>,
    @SerializedName("series-list")
    val seriesList: String
)
