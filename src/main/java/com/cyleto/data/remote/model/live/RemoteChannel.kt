package com.cyleto.data.remote.model.live

import com.google.gson.annotations.SerializedName

/** One element of a channel list; channelUrl and timeShift come encrypted. */
data class RemoteChannel(
    @SerializedName("additional")
    val additional: String,
    @SerializedName("channelName")
    val channelName: String,
    @SerializedName("channelUrl")
    val channelUrl: String,
    @SerializedName("favorite")
    val favorite: Boolean,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("language")
    val language: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("prefix")
    val prefix: String,
    @SerializedName("sub")
    val sub: Int,
    @SerializedName("timeShift")
    val timeShift: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("auth")
    val auth: Int,
    @SerializedName("replayDelay")
    val replayDelay: Long
)
