/*
 * Exposes the player screen's navigation actions by delegating each one to the matching global
 * action in SeriesNavGraphDirections. The private constructor leaves only the companion functions
 * usable.
 */
package com.cyleto.ui.vod.player

import androidx.navigation.NavDirections

import com.cyleto.ui.vod.SeriesNavGraphDirections

class VodPlayerFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSearchFragment(vodLink: String): NavDirections =
        SeriesNavGraphDirections.actionGlobalSearchFragment(vodLink)

    /**
     * seasonAndEpisode comes last here, defaults to null and is passed last.
     */
    fun actionGlobalVodPlayerFragment(
      vodName: String,
      vodUrl: String,
      subtitle: String,
      seasonAndEpisode: String? = null
    ): NavDirections = SeriesNavGraphDirections.actionGlobalVodPlayerFragment(vodName, vodUrl,
        subtitle, seasonAndEpisode)
  }
}
