/*
 * Gives the failure screen the app's global navigation actions by delegating each call to
 * NavGraphDirections and returning the NavDirections it produces. The live, series and movie
 * actions pass a response string through as the navigation argument. The splash, account and about
 * actions take no argument.
 */
package com.cyleto.zinatv.fail

import androidx.navigation.NavDirections
import com.cyleto.zinatv.NavGraphDirections

class FailureFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSplashFragment(): NavDirections = NavGraphDirections.actionGlobalSplashFragment()
        fun actionGlobalLiveFragment(response: String): NavDirections =
            NavGraphDirections.actionGlobalLiveFragment(response)

        fun actionGlobalSeriesFragment(jsonSeriesResponseString: String): NavDirections =
            NavGraphDirections.actionGlobalSeriesFragment(jsonSeriesResponseString)

        fun actionGlobalMovieFragment(jsonMovieResponseString: String): NavDirections =
            NavGraphDirections.actionGlobalMovieFragment(jsonMovieResponseString)

        fun actionGlobalAccountFragment(): NavDirections = NavGraphDirections.actionGlobalAccountFragment()
        fun actionGlobalAboutFragment(): NavDirections = NavGraphDirections.actionGlobalAboutFragment()
    }
}
