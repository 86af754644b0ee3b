/*
 * Holds one episode's number and link with its subtitle tracks.
 */
package com.cyleto.domain.model.vod.series

import com.cyleto.domain.model.vod.Subtitle

data class Episode(
    val episode: Int,
    val link: String,
    val subtitle: List<Subtitle>
)
