/*
 * Holds one listing of series, filling the properties VodListResponse declares and adding the
 * Series items as content.
 */
package com.cyleto.domain.model.vod.series

import com.cyleto.domain.model.vod.VodListResponse

data class SeriesListResponse(
    override val count: Int,
    override val id: String,
    override val limit: String,
    override val name: String,
    override val next: String,
    val content: List<Series>
) : VodListResponse()
