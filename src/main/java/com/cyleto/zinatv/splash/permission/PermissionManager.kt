/*
 * Base type for permission flows: it fixes the permission requested and requires a request method
 * and a Dexter response handler.
 */
package com.cyleto.zinatv.splash.permission

import android.Manifest

abstract class PermissionManager {

  companion object {
    const val WRITE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
  }

  abstract fun askForPermission()

  abstract val permissionResponseHandler: PermissionResponseHandler
}
