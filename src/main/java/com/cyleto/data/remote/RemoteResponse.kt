/*
 * Describes one JSON reply shape that Gson fills by matching each @SerializedName key to a
 * property, so one class covers account, clock, catalog and update replies. Every property is
 * nullable, so a reply with only some keys still parses, and callers must null-check what they
 * read.
 */
package com.cyleto.data.remote

import com.cyleto.data.remote.model.live.RemoteCategory
import com.cyleto.data.remote.model.live.RemoteSubCategory
import com.cyleto.data.remote.model.vod.RemoteFilter
import com.cyleto.data.remote.model.vod.movie.RemoteMovieResponse
import com.cyleto.data.remote.model.vod.series.RemoteSeriesResponse
import com.google.gson.annotations.SerializedName

/**
 * Some properties differ from their JSON keys: sub_language fills subCategory, favorite fills
 * favoriteUrl, url fills updateAppUrl, is_delete_key_v2 fills isDeleteKey. last_version and
 * latest_version are separate keys in separate properties, and extra reuses the category model as
 * a single object.
 */
data class RemoteResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("user_code")
    val userCode: String? = "auto_code_",
    @SerializedName("key_login")
    val keyLogin: String?,
    @SerializedName("expire_date")
    val expireDate: String?,
    @SerializedName("is_delete_key_v2")
    val isDeleteKey: Int?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("host_status")
    val hostStatus: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("getTime")
    val getTime: String?,
    @SerializedName("recordTime")
    val recordTime: Long?,
    @SerializedName("CurrentTimeUTC")
    val currentTimeUTC: Long?,
    @SerializedName("app")
    val app: RemoteChannelAppFilter?,
    @SerializedName("category")
    val category: List<RemoteCategory>?,
    @SerializedName("sub_language")
    val subCategory: List<RemoteSubCategory>?,
    @SerializedName("favorite")
    val favoriteUrl: String?,
    @SerializedName("vod-language")
    val vodLanguageFilter: List<RemoteFilter>?,
    @SerializedName("vod-genre")
    val vodGenreFilter: List<RemoteFilter>?,
    @SerializedName("movie")
    val movie: RemoteMovieResponse?,
    @SerializedName("series")
    val series: RemoteSeriesResponse?,
    @SerializedName("last_version")
    val lastVersion: String?,
    @SerializedName("latest_version")
    val latestVersion: String?,
    @SerializedName("url")
    val updateAppUrl: String?,
    @SerializedName("extra")
    val extra: RemoteCategory?
)
