/*
 * Builds the navigation actions that leave the all-series screen. A private data class packs four
 * series strings into a Bundle for the series details destination, and the two global actions are
 * passed on to SeriesNavGraphDirections. Callers get plain NavDirections from the companion
 * functions, since this class cannot be instantiated.
 */
package com.cyleto.ui.vod.all.series

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.SeriesNavGraphDirections

public class AllSeriesFragmentDirections private constructor() {
  private data class ActionAllSeriesFragmentToSeriesDetailsFragment(
    public val seasonsUrl: String,
    public val seriesBackdropImage: String,
    public val seriesName: String,
    public val seriesDescription: String
  ) : NavDirections {
    /**
     * The NavController looks up this resource id in the navigation graph to find the series
     * details destination.
     */
    public override val actionId: Int = R.id.action_allSeriesFragment_to_seriesDetailsFragment

    /**
     * A new Bundle is built on each read; its keys must match the argument names the details
     * destination reads, or that lookup fails.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("seasonsUrl", this.seasonsUrl)
        result.putString("seriesBackdropImage", this.seriesBackdropImage)
        result.putString("seriesName", this.seriesName)
        result.putString("seriesDescription", this.seriesDescription)
        return result
      }
  }

  public companion object {
    public fun actionAllSeriesFragmentToSeriesDetailsFragment(
      seasonsUrl: String,
      seriesBackdropImage: String,
      seriesName: String,
      seriesDescription: String
    ): NavDirections = ActionAllSeriesFragmentToSeriesDetailsFragment(seasonsUrl,
        seriesBackdropImage, seriesName, seriesDescription)

    public fun actionGlobalSearchFragment(vodLink: String): NavDirections =
        SeriesNavGraphDirections.actionGlobalSearchFragment(vodLink)

    /**
     * seasonAndEpisode defaults to null, so callers may omit it and null is passed on unchanged.
     */
    public fun actionGlobalVodPlayerFragment(
      vodName: String,
      vodUrl: String,
      subtitle: String,
      seasonAndEpisode: String? = null
    ): NavDirections = SeriesNavGraphDirections.actionGlobalVodPlayerFragment(vodName, vodUrl,
        subtitle, seasonAndEpisode)
  }
}
