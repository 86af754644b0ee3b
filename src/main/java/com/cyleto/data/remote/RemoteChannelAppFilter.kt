package com.cyleto.data.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * The download value defaults to null, so an empty filter needs no arguments, and readers must
 * handle a missing value.
 */
data class RemoteChannelAppFilter(
    @b_2("download")
    val download: String? = null
)
