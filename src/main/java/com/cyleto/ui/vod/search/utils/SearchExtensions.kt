package com.cyleto.ui.vod.search.utils

import com.cyleto.ui.base.utils.saved_objects.VodFilters
import com.cyleto.ui.base.utils.saved_objects.findId
import com.cyleto.ui.vod.search.SearchState
import java.net.URLEncoder

fun SearchState.onStateChange(
  vodSearchLink: String,
  query: String,
  isSorted: Boolean,
  language: String,
  genre: String,
  onStateChanged: (SearchState, String) -> Unit
) {
  // An empty genre keeps the genre of the current state
  val selectedGenre = if (genre.isNotEmpty()) genre else this.searchGenre
  val state = SearchState(query, language, selectedGenre)
  // The query is URL-encoded, and language and genre are sent as ids looked up from their
  // display names.
  val newLink = "$vodSearchLink&search=${URLEncoder.encode(query, "UTF-8")}&language=${
    VodFilters.vodLanguageFilter.findId(language)
  }&genre=${VodFilters.vodGenreFilter.findId(selectedGenre)}"

  // The callback fires only when query, language or genre differ from the current state, so
  // repeating the same search sends no new link.
  if (state != this) {
    onStateChanged(state, newLink)
  }
}
