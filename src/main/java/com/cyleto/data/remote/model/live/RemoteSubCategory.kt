package com.cyleto.data.remote.model.live

import com.google.gson.annotations.SerializedName

/** A "sub_language" entry of the main response. */
data class RemoteSubCategory(
    @SerializedName("flag")
    val flag: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("languageName")
    val languageName: String
)
