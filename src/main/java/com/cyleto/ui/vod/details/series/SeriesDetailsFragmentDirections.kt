/*
 * Builds navigation actions for the series details screen by forwarding each call to the matching
 * global action of the series navigation graph, so only the companion functions are used and no
 * instance is ever created.
 */
package com.cyleto.ui.vod.details.series

import androidx.navigation.NavDirections

import com.cyleto.ui.vod.SeriesNavGraphDirections

class SeriesDetailsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSearchFragment(vodLink: String): NavDirections =
        SeriesNavGraphDirections.actionGlobalSearchFragment(vodLink)

    /**
     * seasonAndEpisode defaults to null, so callers that have no season or episode can leave it
     * out.
     */
    fun actionGlobalVodPlayerFragment(
      vodName: String,
      vodUrl: String,
      subtitle: String,
      seasonAndEpisode: String? = null,
    ): NavDirections = SeriesNavGraphDirections.actionGlobalVodPlayerFragment(vodName, vodUrl,
        subtitle, seasonAndEpisode)
  }
}
