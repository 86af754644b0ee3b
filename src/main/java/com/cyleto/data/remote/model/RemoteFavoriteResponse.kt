/*
 * Maps the JSON message and status of a favourite reply onto the domain FavoriteResponse.
 */
package com.cyleto.data.remote.model

import api.response.FavoriteResponse
import com.google.gson.annotations.SerializedName

/** Reply to a favourite add or delete. */
data class RemoteFavoriteResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)

/**
 * Arguments go positionally: message, then status.
 */
fun RemoteFavoriteResponse.asDomainModel(): FavoriteResponse = FavoriteResponse(message, status)
