/*
 * Launches the system package installer for a downloaded update file, first setting the splash
 * state to UpdateInstallationState. On Android O and later it checks whether this app may request
 * package installs. If it may not, it shows a dialog whose button opens the unknown-sources
 * settings page for this package, and installation is not retried from here. On older versions it
 * installs straight away.
 */
package com.cyleto.zinatv.splash.download

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import com.cyleto.ui.base.state.SplashFragmentState
import com.cyleto.ui.base.viewmodel.MainResponseViewModel
import com.cyleto.zinatv.R.string.enable
import com.cyleto.zinatv.R.string.package_install_permission
import com.cyleto.zinatv.R.string.permission
import java.io.File

class ApkInstaller(
  private val context: Context,
  private val viewModel: MainResponseViewModel,
) {

  fun checkIfCanInstall(file: File) {
    viewModel.setSplashFragmentState(SplashFragmentState.UpdateInstallationState)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (context.packageManager.canRequestPackageInstalls()) {
        installPackage(file)
      } else {
        val positiveButtonClickListener = getPositiveButtonClickListener()
        AlertDialog.Builder(context)
          .setTitle(context.getString(permission))
          .setMessage(context.getString(package_install_permission))
          .setPositiveButton(context.getString(enable), positiveButtonClickListener)
          .show()
      }
    } else
      installPackage(file)
  }

  private fun getPositiveButtonClickListener() =
    DialogInterface.OnClickListener { _, _ ->
      val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
      // Produces package: followed by this app's package name, which scopes the settings screen to
      // this app.
      val packageUri = String.format("package:%s", context.packageName)
      intent.data = Uri.parse(packageUri)
      context.startActivity(intent)
    }

  private fun installPackage(file: File) {
    val fileUri = getFileUri(file)
    val intent = Intent("android.intent.action.VIEW", fileUri).apply {
      putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true)
      setDataAndType(fileUri, INSTALL_INTENT_TYPE)
      // NEW_TASK allows starting the installer from a non-Activity context, and the read grant
      // lets the installer open the content URI.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
      addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(intent)
  }

  /**
   * From Android N on, a file URI cannot be shared with another app, so a FileProvider content URI
   * is used instead. The authority string must match a provider declared in the manifest.
   */
  private fun getFileUri(file: File) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      FileProvider.getUriForFile(context, "com.istar.onlinetv.provider", file) else Uri.fromFile(
        file
      )

  companion object {
    private const val INSTALL_INTENT_TYPE = "application/vnd.android.package-archive"
  }
}
