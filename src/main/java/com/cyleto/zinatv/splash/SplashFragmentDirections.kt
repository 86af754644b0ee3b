/*
 * Builds the navigation actions the splash screen can fire: one local action to the failure
 * screen, plus global actions that delegate to NavGraphDirections so the same destinations are
 * reachable from here. The builders that take a string pass the response text on to
 * NavGraphDirections as the argument for the target screen.
 */
package com.cyleto.zinatv.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyleto.zinatv.NavGraphDirections
import com.cyleto.zinatv.R

/**
 * The private constructor leaves the companion's builders as the only entry point; no instance is
 * ever created.
 */
class SplashFragmentDirections private constructor() {
  companion object {
    /**
     * Carries no arguments, so a plain action id is enough.
     */
    fun actionSplashFragmentToFailureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_failureFragment)

    fun actionGlobalSplashFragment(): NavDirections =
        NavGraphDirections.actionGlobalSplashFragment()

    fun actionGlobalLiveFragment(response: String): NavDirections =
        NavGraphDirections.actionGlobalLiveFragment(response)

    fun actionGlobalSeriesFragment(jsonSeriesResponseString: String): NavDirections =
        NavGraphDirections.actionGlobalSeriesFragment(jsonSeriesResponseString)

    fun actionGlobalMovieFragment(jsonMovieResponseString: String): NavDirections =
        NavGraphDirections.actionGlobalMovieFragment(jsonMovieResponseString)

    fun actionGlobalAccountFragment(): NavDirections =
        NavGraphDirections.actionGlobalAccountFragment()

    fun actionGlobalAboutFragment(): NavDirections =
        NavGraphDirections.actionGlobalAboutFragment()
  }
}
