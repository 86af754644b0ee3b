/*
 * Holds a filter's id and name, read by Gson from the JSON keys "id" and "name".
 */
package com.cyleto.data.remote.model.vod

import com.google.gson.annotations.SerializedName

data class RemoteFilter(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
)
