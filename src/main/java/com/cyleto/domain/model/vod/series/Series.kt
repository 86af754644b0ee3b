package com.cyleto.domain.model.vod.series

import com.cyleto.domain.model.vod.Vod
import series.response.Season

/**
 * A series of a list page; [season] is the link to its seasons, [seasonList] the watched seasons of a
 * continue-watching entry.
 */
data class Series(
    val season: String,
    val description: String,
    override var favorite: Boolean,
    val genre: String,
    override val id: String,
    override val name: String,
    val cover: String,
    val trailer: String?,
    override val poster: String,
    val thumbnail: String,
    val seasonList: List<Season>? = null
) : Vod
