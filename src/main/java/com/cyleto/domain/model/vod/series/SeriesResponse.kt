/*
 * Pairs a list of VodHome sections with seriesList, which is held as one string rather than a
 * collection.
 */
package com.cyleto.domain.model.vod.series

import com.cyleto.domain.model.vod.VodHome

data class SeriesResponse(
    val seriesHome: List<VodHome>,
    val seriesList: String,
)
