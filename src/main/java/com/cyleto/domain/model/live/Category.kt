/*
 * Immutable value grouping a category's two counts, two icons, download text, id and name.
 */
package com.cyleto.domain.model.live

data class Category(
    val countStreamOn: Int,
    val countTimeShiftOn: Int,
    val download: String,
    val icon: String,
    val icon2: String,
    val id: Int,
    val name: String,
    val sub: Int,
)
