/*
 * Bundles the movie home entries, each a VodHome, with a separate movieList string.
 */
package com.cyleto.domain.model.vod.movie

import com.cyleto.domain.model.vod.VodHome

data class MovieResponse(
    val movieHome: List<VodHome>,
    val movieList: String
)
