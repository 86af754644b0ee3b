/*
 * Fetches an update package into the public Downloads folder and hands it to ApkInstaller once the
 * file is present and signed like the running app. download names the file from the app name and
 * version. It then either reuses an existing matching file or deletes that file and enqueues a
 * DownloadManager request, and on both paths it registers a receiver for download completion. The
 * enqueue id kept in downloadId is what the receiver compares against, so a completion broadcast
 * for an unrelated download does not start an install.
 */
package com.cyleto.zinatv.splash.download

import android.app.DownloadManager
import android.app.DownloadManager.Request.VISIBILITY_VISIBLE
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Environment.DIRECTORY_DOWNLOADS
import com.cyleto.ui.base.viewmodel.MainResponseViewModel
import com.cyleto.zinatv.R
import com.cyleto.zinatv.R.string.app_name
import com.cyleto.zinatv.R.string.app_update
import com.cyleto.zinatv.R.string.downloading_update
import com.cyleto.zinatv.databinding.FragmentSplashBinding
import java.io.File

class ApkDownloader(
  binding: FragmentSplashBinding,
  viewModel: MainResponseViewModel
) {
    private val context = binding.root.context
    private val apkInstaller = ApkInstaller(context, viewModel)

    /**
     * Holds -1 until startDownloading enqueues a request, then the id that DownloadManager
     * returned.
     */
    private var downloadId: Long = -1

    fun download(appUrl: String, lastVersion: String) {
        // For example, an app name of Foo and lastVersion 2.1 give Foo_V2.1.apk, which is both the
        // local file checked below and the download destination.
        val fileName = context.getString(R.string.app_name) +
                "_V$lastVersion" + ".apk"
        val apkFile = getApkFile(fileName)
        val downloadRequest = getDownloadRequest(appUrl, fileName)

        // A leftover file whose package or signatures differ is deleted and downloaded again
        // rather than installed.
        if (apkFile.exists() && isSignedLikeThisApp(apkFile))
            apkInstaller.checkIfCanInstall(apkFile)
        else {
            if (apkFile.exists()) apkFile.delete()
            startDownloading(downloadRequest)
        }
        // Registered on both branches, so each call to download adds another receiver on the
        // context.
        registerBroadcastReceiver(apkFile)
    }

    private fun registerBroadcastReceiver(file: File) = context.registerReceiver(
            getBroadcastReceiver(file),
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    )

    private fun startDownloading(request: DownloadManager.Request) =
        context.run {
            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE)
                    as DownloadManager
            downloadId = downloadManager.enqueue(request)
        }

    private fun getApkFile(apkSubPath: String) =
        File(Environment.getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS).path,
                apkSubPath)

    /**
     * The destination sub-path is the same name getApkFile uses, so a finished download lands
     * exactly where a later call to download looks for it.
     */
    private fun getDownloadRequest(appUrl: String, apkSubPath: String) =
        DownloadManager.Request(Uri.parse(appUrl))
            .setDescription(context.getString(downloading_update))
            .setTitle(context.getString(app_update, context.getString(app_name)))
            .setDestinationInExternalPublicDir(DIRECTORY_DOWNLOADS, apkSubPath)
            .setNotificationVisibility(VISIBILITY_VISIBLE)

    private fun getBroadcastReceiver(file: File): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // Only react to the completion of our own download
                val receivedId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // The signature test is repeated on completion, so the downloaded package must
                // pass the same check as a reused file before ApkInstaller sees it.
                if (receivedId != null && receivedId == downloadId && file.exists() &&
                    isSignedLikeThisApp(file))
                    apkInstaller.checkIfCanInstall(file)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(file: File): Boolean {
        val packageManager = context.packageManager
        val archiveInfo = packageManager.getPackageArchiveInfo(
            file.path, PackageManager.GET_SIGNATURES
        ) ?: return false
        if (archiveInfo.packageName != context.packageName) return false
        val installedInfo = packageManager.getPackageInfo(
            context.packageName, PackageManager.GET_SIGNATURES
        )
        val archiveSignatures = archiveInfo.signatures?.toSet() ?: return false
        val installedSignatures = installedInfo.signatures?.toSet() ?: return false
        return archiveSignatures.isNotEmpty() && archiveSignatures == installedSignatures
    }
}
