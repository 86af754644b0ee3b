/*
 * Groups a category's name and link with the movies listed under it.
 */
package com.cyleto.domain.model.vod.movie.packaged

import com.cyleto.domain.model.vod.movie.Movie

data class PackagedMoviesCategory(
    val categoryName: String,
    val categoryLink: String,
    val movies: List<Movie>
)
