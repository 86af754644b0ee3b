/*
 * Exposes the navigation graph's global actions to the About screen. Each function forwards
 * unchanged to NavGraphDirections, so callers never reference the graph-level class directly. The
 * private constructor leaves only the companion functions usable.
 */
package com.cyleto.zinatv.about

import androidx.navigation.NavDirections
import com.cyleto.zinatv.NavGraphDirections

class AboutFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    /**
     * The string is passed through untouched as the destination's navigation argument; nothing
     * parses or validates it here.
     */
    public fun actionGlobalLiveFragment(response: String): NavDirections =
        NavGraphDirections.actionGlobalLiveFragment(response)

    public fun actionGlobalSeriesFragment(jsonSeriesResponseString: String): NavDirections =
        NavGraphDirections.actionGlobalSeriesFragment(jsonSeriesResponseString)

    public fun actionGlobalMovieFragment(jsonMovieResponseString: String): NavDirections =
        NavGraphDirections.actionGlobalMovieFragment(jsonMovieResponseString)

    public fun actionGlobalAccountFragment(): NavDirections =
        NavGraphDirections.actionGlobalAccountFragment()

    public fun actionGlobalAboutFragment(): NavDirections =
        NavGraphDirections.actionGlobalAboutFragment()
  }
}
