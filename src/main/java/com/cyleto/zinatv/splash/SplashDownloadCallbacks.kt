/*
 * Three function objects, each holding its SplashFragment and acting on it when invoked. One
 * writes a percent into the splash progress bar. The other two post an Action.SetResponseState
 * event to the fragment's main view model: one with ResponseState.Retry, the other with a Failure
 * carrying the string failed_to_load_data.
 */
package com.cyleto.zinatv.splash

import com.istar.onlinetv.R
import main.state.ResponseState
import request.Action

/** Update download progress (percent) drawn on the splash progress bar. */
internal class SplashProgressCallback(private val fragment: SplashFragment) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        fragment.binding.progress.progress = progress
    }
}

/** The update is downloaded: the splash shows the install step (ResponseState.Retry). */
internal class SplashFailureCallback(private val fragment: SplashFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.onEvent(Action.SetResponseState(ResponseState.Retry.INSTANCE))
    }
}

/** The update download failed: the splash leaves for the failure screen. */
internal class SplashIdleCallback(private val fragment: SplashFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.onEvent(
            Action.SetResponseState(ResponseState.Failure(fragment.getString(R.string.failed_to_load_data)))
        )
    }
}
