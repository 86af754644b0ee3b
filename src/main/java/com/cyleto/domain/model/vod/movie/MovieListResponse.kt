/*
 * Fills in the shared VOD list-response fields for movies and adds the returned Movie items as
 * content.
 */
package com.cyleto.domain.model.vod.movie

import com.cyleto.domain.model.vod.VodListResponse

data class MovieListResponse(
    override val count: Int,
    override val id: String,
    override val limit: String,
    override val name: String,
    override val next: String,
    val content: List<Movie>
) : VodListResponse()
