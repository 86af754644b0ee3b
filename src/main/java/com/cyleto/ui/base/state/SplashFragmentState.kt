/*
 * Lists the outcomes the splash screen can be in. Three states carry a Response, UpdateState
 * carries a link and version, and the object states carry no data.
 */
package com.cyleto.ui.base.state

import com.cyleto.domain.Response

sealed class SplashFragmentState {
    data class SuccessState(val response: Response) : SplashFragmentState()
    data class RevalidateState(val response: Response) : SplashFragmentState()
    data class UpdateState(val updateLink: String, val lastVersion: String) :
        SplashFragmentState()

    data class ExpiredState(val response: Response) : SplashFragmentState()
    object FailureState : SplashFragmentState()
    object UpdateInstallationState : SplashFragmentState()
    object PermissionDeniedState : SplashFragmentState()
    object EmptyState : SplashFragmentState()
}
