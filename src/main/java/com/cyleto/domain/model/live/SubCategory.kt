/*
 * Immutable value holding a subcategory's id, flag text and language name.
 */
package com.cyleto.domain.model.live

data class SubCategory(
    val flag: String,
    val id: Int,
    val languageName: String,
)
