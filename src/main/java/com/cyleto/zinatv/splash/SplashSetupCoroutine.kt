/*
 * Collects the main view model's UI state, handing each state to SplashNavigationCoroutine;
 * collectLatest cancels handling of an older state when a newer arrives.
 */
package com.cyleto.zinatv.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class SplashSetupCoroutine(private val fragment: SplashFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mainViewModel.uiState.collectLatest(SplashNavigationCoroutine(fragment))
    }

}
