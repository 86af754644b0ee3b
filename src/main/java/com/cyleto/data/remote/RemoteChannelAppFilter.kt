/*
 * Holds the nullable download string that Gson reads from a response's app object.
 */
package com.cyleto.data.remote

import com.google.gson.annotations.SerializedName

data class RemoteChannelAppFilter(
    @SerializedName("download")
    val download: String? = null
)
