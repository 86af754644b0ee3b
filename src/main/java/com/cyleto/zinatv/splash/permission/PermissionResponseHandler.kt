/*
 * Maps Dexter's answer for a single permission onto the view model. A grant triggers getResponse,
 * while a denial or a rationale request both set PermissionDeniedState.
 */
package com.cyleto.zinatv.splash.permission

import android.content.Context
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.cyleto.ui.base.state.SplashFragmentState
import com.cyleto.ui.base.viewmodel.MainResponseViewModel
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class PermissionResponseHandler(
  private val viewModel: MainResponseViewModel,
  private val context: Context,
  private val scope: CoroutineScope
) : PermissionListener {

  /**
   * Parameterless overload, so callers that skip the Dexter prompt can reuse the granted path.
   */
  fun onPermissionGranted() {
    Timber.d("Granted")
    viewModel.getResponse()
  }

  override fun onPermissionGranted(response: PermissionGrantedResponse) {
    onPermissionGranted()
  }

  override fun onPermissionDenied(response: PermissionDeniedResponse) {
    viewModel.setSplashFragmentState(SplashFragmentState.PermissionDeniedState)
  }

  /**
   * Handled the same as a denial.
   */
  override fun onPermissionRationaleShouldBeShown(
    request: PermissionRequest?,
    token: PermissionToken?
  ) {
    viewModel.setSplashFragmentState(SplashFragmentState.PermissionDeniedState)
  }
}
