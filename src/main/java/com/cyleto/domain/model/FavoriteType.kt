/*
 * Names three favorite kinds, each paired with a fixed lowercase string.
 */
package com.cyleto.domain.model

enum class FavoriteType(val value: String) {
    MOVIE("movie"),
    SERIES("series"),
    LIVE("live")
}
