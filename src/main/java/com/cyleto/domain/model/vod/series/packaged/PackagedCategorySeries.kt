/*
 * Groups a category's name and link with its series, the same shape PackagedMoviesCategory uses
 * for movies.
 */
package com.cyleto.domain.model.vod.series.packaged

import com.cyleto.domain.model.vod.series.Series

data class PackagedCategorySeries(
    val categoryName: String,
    val categoryLink: String,
    val series: List<Series>
)
