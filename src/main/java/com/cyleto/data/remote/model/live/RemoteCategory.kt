package com.cyleto.data.remote.model.live

import com.google.gson.annotations.SerializedName

/** A live category of the main response ("category" entries and "extra"). */
data class RemoteCategory(
    @SerializedName("countStreamOn")
    val countStreamOn: Int,
    @SerializedName("countTimeShiftOn")
    val countTimeShiftOn: Int,
    @SerializedName("download")
    val download: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("icon2")
    val icon2: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("sub")
    val sub: Int
)
