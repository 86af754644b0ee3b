/*
 * Exposes the app-wide navigation actions under this screen's name. Each function forwards its
 * argument, if it has one, to the function of the same name on NavGraphDirections. The private
 * constructor means callers can only use the companion functions.
 */
package com.cyleto.zinatv.account

import com.cyleto.zinatv.NavGraphDirections

class AccountFragmentDirections private constructor() {
    companion object {
        fun actionGlobalSplashFragment() = NavGraphDirections.actionGlobalSplashFragment()

        fun actionGlobalLiveFragment(response: kotlin.String) =
                NavGraphDirections.actionGlobalLiveFragment(
                        response
                )

        fun actionGlobalSeriesFragment(jsonSeriesResponseString: kotlin.String) =
                NavGraphDirections.actionGlobalSeriesFragment(jsonSeriesResponseString)

        fun actionGlobalMovieFragment(jsonMovieResponseString: kotlin.String) =
                NavGraphDirections.actionGlobalMovieFragment(jsonMovieResponseString)

        fun actionGlobalAccountFragment() = NavGraphDirections.actionGlobalAccountFragment()

        fun actionGlobalAboutFragment() = NavGraphDirections.actionGlobalAboutFragment()
    }
}
