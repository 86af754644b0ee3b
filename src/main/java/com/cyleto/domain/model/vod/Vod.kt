/*
 * Movie and Series both implement this, so shared code can read id, name, poster and favorite.
 */
package com.cyleto.domain.model.vod

/**
 * A movie or series of the older VOD screens: what their shared adapters and helpers read of it.
 */
interface Vod {
    val id: String
    val name: String
    val poster: String
    val favorite: Boolean
}
