/*
 * Builds the NavDirections used to leave the series search screen. One local action goes to the
 * series details screen and carries four string arguments. The two global actions are passed on to
 * SeriesNavGraphDirections. The private constructor leaves the companion factory functions as the
 * only entry points.
 */
package com.cyleto.ui.vod.search.series

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.SeriesNavGraphDirections

class SeriesSearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToSeriesDetailsFragment(
    val seasonsUrl: String,
    val seriesBackdropImage: String,
    val seriesName: String,
    val seriesDescription: String
  ) : NavDirections {
    /**
     * Navigation uses this id to pick the destination, and the arguments property below supplies
     * the Bundle that destination receives.
     */
    override val actionId: Int
      get() = R.id.action_searchFragment_to_seriesDetailsFragment

    override val arguments: Bundle
      get() {
        // Each read of this property builds a new Bundle, and its keys have to match the argument
        // names the details screen reads.
        val result = Bundle()
        result.putString("seasonsUrl", this.seasonsUrl)
        result.putString("seriesBackdropImage", this.seriesBackdropImage)
        result.putString("seriesName", this.seriesName)
        result.putString("seriesDescription", this.seriesDescription)
        return result
      }
  }

  companion object {
    fun actionSearchFragmentToSeriesDetailsFragment(
      seasonsUrl: String,
      seriesBackdropImage: String,
      seriesName: String,
      seriesDescription: String
    ): NavDirections = ActionSearchFragmentToSeriesDetailsFragment(seasonsUrl,
        seriesBackdropImage, seriesName, seriesDescription)

    fun actionGlobalSearchFragment(vodLink: String): NavDirections =
        SeriesNavGraphDirections.actionGlobalSearchFragment(vodLink)

    /**
     * seasonAndEpisode defaults to null so callers can omit it, while the other three arguments
     * are required.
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
