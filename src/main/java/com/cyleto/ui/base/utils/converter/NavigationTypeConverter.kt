/*
 * Turns nullable response objects and lists into JSON strings and back with one shared Gson
 * instance, so they can travel as plain strings. Every pair uses RESPONSE_ERROR as the string for
 * null: a null input becomes that marker, and the marker decodes back to null. Lists are written
 * as JSON arrays and read back through an array type, then copied into a List.
 */
package com.cyleto.ui.base.utils.converter

import com.google.gson.Gson
import com.cyleto.domain.Response
import com.cyleto.domain.model.live.SubCategory
import com.cyleto.domain.model.vod.Subtitle
import com.cyleto.domain.model.vod.movie.MovieResponse
import com.cyleto.domain.model.vod.series.SeriesResponse

object NavigationTypeConverter {

    private val gson = Gson()
    /**
     * Sentinel string for a missing value; each decoder compares against it before parsing
     * anything.
     */
    const val RESPONSE_ERROR = "ErrorFetchingData"

    fun responseToJson(response: Response?): String {
        return if (response != null) {
            gson.toJson(response)
        } else {
            RESPONSE_ERROR
        }
    }

    /**
     * Any string other than the marker is handed to Gson, so it must be valid JSON for a Response.
     */
    fun jsonToResponse(json: String): Response? {
        return if (json != RESPONSE_ERROR) {
            gson.fromJson(json, Response::class.java)
        } else {
            null
        }
    }

    fun movieResponseToJson(movieResponse: MovieResponse?): String {
        return if (movieResponse != null) {
            gson.toJson(movieResponse)
        } else {
            RESPONSE_ERROR
        }
    }

    fun jsonToMovieResponse(json: String): MovieResponse? {
        return if (json != RESPONSE_ERROR) {
            gson.fromJson(json, MovieResponse::class.java)
        } else {
            null
        }
    }

    fun seriesResponseToJson(seriesResponse: SeriesResponse?): String {
        return if (seriesResponse != null) {
            gson.toJson(seriesResponse)
        } else {
            RESPONSE_ERROR
        }
    }

    fun jsonToSeriesResponse(json: String): SeriesResponse? {
        return if (json != RESPONSE_ERROR) {
            gson.fromJson(json, SeriesResponse::class.java)
        } else {
            null
        }
    }

    fun subtitleToJson(subtitleList: List<Subtitle>?): String {
        return if (subtitleList != null) {
            gson.toJson(subtitleList)
        } else {
            RESPONSE_ERROR
        }
    }

    fun jsonToSubtitle(json: String?): List<Subtitle>? {
        return if (json != RESPONSE_ERROR) {
            // Reading into an array class avoids the erased element type of List; the array is
            // then copied into a read-only list.
            gson.fromJson(json, Array<Subtitle>::class.java).toList()
        } else {
            null
        }
    }

    fun subCategoryListToJson(subCategoryList: List<SubCategory>?): String {
        return if (subCategoryList != null) {
            gson.toJson(subCategoryList)
        } else {
            RESPONSE_ERROR
        }
    }

    /**
     * Decodes the same way as jsonToSubtitle, for sub-category lists.
     */
    fun jsonToSubCategoryList(json: String?): List<SubCategory>? {
        return if (json != RESPONSE_ERROR) {
            gson.fromJson(json, Array<SubCategory>::class.java).toList()
        } else {
            null
        }
    }
}
