/*
 * Pairs a message string with an integer status as one immutable value.
 */
package com.cyleto.domain.model

data class FavoriteResponse(
    val message: String,
    val status: Int
)
