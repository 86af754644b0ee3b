/*
 * Exposes the movie graph's global search and player actions to the all-movies screen, forwarding
 * each argument unchanged to MovieNavGraphDirections.
 */
package com.cyleto.ui.vod.all.movies

import androidx.navigation.NavDirections
import com.cyleto.ui.vod.MovieNavGraphDirections

class AllMoviesFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSearchFragment(
            vodLink: String
        ): NavDirections = MovieNavGraphDirections.actionGlobalSearchFragment(vodLink)

        fun actionGlobalVodPlayerFragment(
            vodName: String,
            vodUrl: String,
            subtitle: String,
            seasonAndEpisode: String? = null
        ): NavDirections = MovieNavGraphDirections.actionGlobalVodPlayerFragment(vodName, vodUrl,
            subtitle, seasonAndEpisode)
    }
}
