/*
 * Exposes this screen's navigation actions by delegating to the movie graph's global actions: open
 * search with a link, or open the player with name, URL, subtitle and optional season/episode.
 */
package com.cyleto.ui.vod.search.movies

import androidx.navigation.NavDirections
import com.cyleto.ui.vod.MovieNavGraphDirections

class MoviesSearchFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSearchFragment(vodLink: String): NavDirections =
        MovieNavGraphDirections.actionGlobalSearchFragment(vodLink)

    fun actionGlobalVodPlayerFragment(
      vodName: String,
      vodUrl: String,
      subtitle: String,
      seasonAndEpisode: String? = null,
    ): NavDirections = MovieNavGraphDirections.actionGlobalVodPlayerFragment(vodName, vodUrl,
        subtitle, seasonAndEpisode)
  }
}
