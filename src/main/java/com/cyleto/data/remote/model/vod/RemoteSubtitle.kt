/*
 * Gson-mapped subtitle entry pairing a language with its link; RemoteMovie holds a list of these.
 */
package com.cyleto.data.remote.model.vod

import com.google.gson.annotations.SerializedName

data class RemoteSubtitle(
    @SerializedName("language")
    val language: String,
    @SerializedName("link")
    val link: String
)
