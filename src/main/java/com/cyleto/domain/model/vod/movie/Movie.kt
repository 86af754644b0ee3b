package com.cyleto.domain.model.vod.movie

import com.cyleto.domain.model.vod.Vod
import vod.SubtitleDomain

/**
 * A movie of a list page; position and duration (ms) are filled only for continue-watching entries.
 */
data class Movie(
    val subtitles: List<SubtitleDomain>,
    val url: String,
    val description: String,
    override var favorite: Boolean,
    val genre: String,
    override val id: String,
    override val name: String,
    val cover: String,
    val trailer: String?,
    override val poster: String,
    val thumbnail: String,
    var position: Long = 0L,
    var duration: Long = 0L
) : Vod
