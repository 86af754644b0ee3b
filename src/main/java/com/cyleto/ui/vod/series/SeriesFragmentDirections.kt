/*
 * Builds navigation directions for moves out of the series screen. Each private data class pairs a
 * fixed action id with a Bundle of string arguments. The companion factory methods are the only
 * way to create them, because the outer constructor is private. The global search and player
 * actions are forwarded to SeriesNavGraphDirections.
 */
package com.cyleto.ui.vod.series

import android.os.Bundle

import androidx.navigation.NavDirections

import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.SeriesNavGraphDirections

class SeriesFragmentDirections private constructor() {
  /**
   * As a data class it compares by its four strings, so two directions with the same arguments are
   * equal.
   */
  private data class ActionSeriesFragmentToSeriesDetailsFragment(
    val seasonsUrl: String,
    val seriesBackdropImage: String,
    val seriesName: String,
    val seriesDescription: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_seriesFragment_to_seriesDetailsFragment

    /**
     * Each read builds a fresh Bundle, and the key strings must match the argument names the
     * destination reads. A mismatched key leaves that argument missing on arrival.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("seasonsUrl", this.seasonsUrl)
        result.putString("seriesBackdropImage", this.seriesBackdropImage)
        result.putString("seriesName", this.seriesName)
        result.putString("seriesDescription", this.seriesDescription)
        return result
      }
  }

  private data class ActionSeriesFragmentToAllSeriesFragment(
    val categoryName: String,
    val categoryLink: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_seriesFragment_to_allSeriesFragment

    /**
     * The category name and link go in under their own keys, with the same key rule as the details
     * action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("categoryLink", this.categoryLink)
        return result
      }
  }

  companion object {
    fun actionSeriesFragmentToSeriesDetailsFragment(
      seasonsUrl: String,
      seriesBackdropImage: String,
      seriesName: String,
      seriesDescription: String
    ): NavDirections =
        ActionSeriesFragmentToSeriesDetailsFragment(seasonsUrl, seriesBackdropImage, seriesName,
            seriesDescription)

    fun actionSeriesFragmentToAllSeriesFragment(categoryName: String, categoryLink: String):
        NavDirections = ActionSeriesFragmentToAllSeriesFragment(categoryName, categoryLink)

    /**
     * Global actions are forwarded so callers can take every series-screen direction from this one
     * class.
     */
    fun actionGlobalSearchFragment(vodLink: String): NavDirections =
        SeriesNavGraphDirections.actionGlobalSearchFragment(vodLink)

    fun actionGlobalVodPlayerFragment(
      vodName: String,
      vodUrl: String,
      subtitle: String,
      seasonAndEpisode: String? = null
    ): NavDirections =
        SeriesNavGraphDirections.actionGlobalVodPlayerFragment(vodName, vodUrl, subtitle,
            seasonAndEpisode)
  }
}
