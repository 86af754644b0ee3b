package com.cyleto.data.remote.model

import com.google.gson.annotations.SerializedName

/** The error object a list endpoint sends instead of its list. */
data class RemoteErrorResponse(
    @SerializedName("keyStatus")
    val keyStatus: Int,
    @SerializedName("message")
    val message: String
)
