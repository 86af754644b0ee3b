/*
 * Pairs a subtitle language string with a link string.
 */
package com.cyleto.domain.model.vod

data class Subtitle(
    val language: String,
    val link: String
)
