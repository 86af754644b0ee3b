/*
 * Gson-mapped page of movies: content holds the RemoteMovie entries, alongside count, limit and
 * next.
 */
package com.cyleto.data.remote.model.vod.movie

import com.google.gson.annotations.SerializedName

/**
 * limit and next stay strings exactly as sent; nothing here converts them.
 */
data class RemoteMovieListResponse(
    @SerializedName("content")
    val content: List<RemoteMovie>,
    @SerializedName("count")
    val count: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("limit")
    val limit: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("next")
    val next: String
)
