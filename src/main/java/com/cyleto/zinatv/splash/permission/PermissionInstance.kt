/*
 * Starts the storage permission flow as soon as it is constructed. When
 * AppConstants.askForPermission is set, it asks through Dexter with the shared handler as
 * listener. Otherwise it calls the handler's granted path directly, so the view model fetches its
 * response without a prompt.
 */
package com.cyleto.zinatv.splash.permission

import com.karumi.dexter.Dexter
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import com.cyleto.ui.base.viewmodel.MainResponseViewModel
import com.cyleto.zinatv.databinding.FragmentSplashBinding
import kotlinx.coroutines.CoroutineScope

class PermissionInstance(
  private val binding: FragmentSplashBinding,
  viewModel: MainResponseViewModel,
  scope: CoroutineScope
) : PermissionManager() {

  override val permissionResponseHandler = PermissionResponseHandler(
    viewModel, binding.root.context, scope
  )

  /**
   * Runs after permissionResponseHandler is initialized, because property initializers declared
   * above an init block run first.
   */
  init {
    askForPermission()
  }

  override fun askForPermission() {
    if (AppConstants.askForPermission)
      Dexter.withContext(binding.root.context)
        .withPermission(WRITE_PERMISSION)
        .withListener(permissionResponseHandler)
        .check()
    else
      permissionResponseHandler.onPermissionGranted()
  }
}
