/*
 * handle chooses between the permission dialog and installPackage. Only installPackage builds the
 * install intent, and only a missing installer activity reaches onFailed, so a missing permission
 * ends at the dialog with no callback.
 */
package progress

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.istar.onlinetv.R
import java.io.File

/**
 * Installs a downloaded update APK (the older splash's ApkInstaller): asks for the "install unknown
 * apps" permission where needed, then hands the file to the system installer through the
 * FileProvider. onFailed runs when the installer cannot be started.
 */
class ProgressWidget(
    private val activity: FragmentActivity,
    private val onFailed: () -> Unit,
) {
    fun handle(file: File) {
        // From Android O the app needs the per-app "install unknown apps" permission; older versions
        // install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !activity.packageManager.canRequestPackageInstalls()
        ) {
            // The dialog only opens settings; the install is retried from the splash's Install button.
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.permission))
                .setMessage(activity.getString(R.string.package_install_permission))
                .setPositiveButton(activity.getString(R.string.enable)) { _, _ ->
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    // The package URI opens the settings page for this app rather than the general list.
                    intent.data = Uri.parse(String.format("package:%s", activity.packageName))
                    activity.startActivity(intent)
                }
                .show()
        } else {
            installPackage(file)
        }
    }

    private fun installPackage(file: File) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for AUTHORITY, and that exception is not caught below.
        val fileUri = FileProvider.getUriForFile(activity, AUTHORITY, file)
        val intent = Intent(Intent.ACTION_VIEW, fileUri).apply {
            // Marks the install as coming from a known source.
            putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            // Type and data are set in one call because setType alone would clear the URI the
            // constructor set.
            setDataAndType(fileUri, INSTALL_INTENT_TYPE)
            // Assigning flags replaces any earlier ones, which is why the read grant is added
            // after this line with addFlags and not before it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Lets the installer read the content URI handed out by the FileProvider.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Only ActivityNotFoundException is caught, meaning no app on the device handles the
        // intent, and only that case reaches onFailed.
        try {
            activity.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            onFailed()
        }
    }

    companion object {
        /**
         * getUriForFile looks up the provider by this authority string, so it has to match the
         * declared provider.
         */
        const val AUTHORITY = "com.istar.onlinetv.provider"
        private const val INSTALL_INTENT_TYPE = "application/vnd.android.package-archive"
    }
}
