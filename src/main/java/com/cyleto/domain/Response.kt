/*
 * A single response shape that groups key/login status, server time, live categories, VOD filters,
 * movie and series data, and app update details; every field is nullable, so one reply can leave
 * the unrelated groups null.
 */
package com.cyleto.domain

import com.cyleto.domain.model.live.Category
import com.cyleto.domain.model.live.SubCategory
import vod.Filter
import com.cyleto.domain.model.vod.movie.MovieResponse
import com.cyleto.domain.model.vod.series.SeriesResponse

/**
 * userCode is the only parameter with a default, so it may be omitted at construction, while every
 * other parameter must be passed explicitly, even as null.
 */
data class Response(
    val message: String?,
    val userCode: String? = "auto_code_",
    val keyLogin: String?,
    val expireDate: String?,
    val isDeleteKey: Int?,
    val startDate: String?,
    val hostStatus: Int?,
    val title: String?,

    val getTime: String?,
    val recordTime: Long?,
    val currentTimeUTC: Long?,
    val category: List<Category>?,
    val subCategory: List<SubCategory>?,
    val favoriteUrl: String?,

    val vodLanguageFilter: List<Filter>?,
    val vodGenreFilter: List<Filter>?,

    val movie: MovieResponse?,
    val series: SeriesResponse?,

    val lastVersion: String?,
    val updateAppUrl: String?,

    val extra: Category?,
)
