/*
 * Immutable search criteria: a free-text query plus language and genre filters, both defaulting to
 * All.
 */
package com.cyleto.ui.vod.search

private const val DEFAULT_LANGUAGE = "All"
private const val DEFAULT_GENRE = "All"
data class SearchState(
    val searchQuery : String = "",
    val searchLanguage : String = DEFAULT_LANGUAGE,
    val searchGenre :String = DEFAULT_GENRE
)
