/*
 * Groups a list of items of any type T under a category name and link.
 */
package com.cyleto.domain.model.vod

data class PackagedVodCategory<T>(
    val categoryName: String,
    val categoryLink: String,
    val items: List<T>
)
