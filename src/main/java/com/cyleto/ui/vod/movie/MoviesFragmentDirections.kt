/*
 * Builds the navigation actions that leave the movies screen. A local action goes to the
 * all-movies list and carries a category's name and link. The global actions to search and to the
 * player are forwarded to MovieNavGraphDirections.
 */
package com.cyleto.ui.vod.movie

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyleto.ui.vod.MovieNavGraphDirections
import com.cyleto.ui.vod.R

class MoviesFragmentDirections private constructor() {
  private data class ActionMoviesFragmentToAllMoviesFragment(
    public val categoryName: String,
    public val categoryLink: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_moviesFragment_to_allMoviesFragment

    /**
     * A new Bundle is built on each read, and its keys must match the argument names the
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("categoryLink", this.categoryLink)
        return result
      }
  }

  public companion object {
    public fun actionMoviesFragmentToAllMoviesFragment(categoryName: String, categoryLink: String):
        NavDirections = ActionMoviesFragmentToAllMoviesFragment(categoryName, categoryLink)

    public fun actionGlobalSearchFragment(vodLink: String): NavDirections =
        MovieNavGraphDirections.actionGlobalSearchFragment(vodLink)

    public fun actionGlobalVodPlayerFragment(
      vodName: String,
      vodUrl: String,
      subtitle: String,
      seasonAndEpisode: String? = null
    ): NavDirections = MovieNavGraphDirections.actionGlobalVodPlayerFragment(vodName, vodUrl,
        subtitle, seasonAndEpisode)
  }
}
