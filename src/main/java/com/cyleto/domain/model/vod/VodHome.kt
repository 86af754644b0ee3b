/*
 * Holds one VOD home entry as a link and a name.
 */
package com.cyleto.domain.model.vod

data class VodHome(
    val link: String,
    val name: String
)
