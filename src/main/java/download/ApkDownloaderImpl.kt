/*
 * Fetches an app update APK with the system DownloadManager and passes the finished file on for
 * installation. download names the file after the app and version. If a matching file is already
 * present and signed like this app, it goes straight to executeInstallation. Otherwise the request
 * is queued on an IO coroutine through ApkDownloadStarter, which calls startDownloading. That
 * method records the download id and polls its DownloadManager row, sending progress and failure
 * to the callbacks on the main thread. The companion's apkPath carries the current file name to
 * the polling code.
 */
package download

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.cyleto.zinatv.splash.download.ApkDownloaderManager as ApkDownloader
import com.istar.onlinetv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import progress.ProgressWidget
import java.io.File

class ApkDownloaderImpl(
    private val activity: FragmentActivity,
    private val onProgress: (Int) -> Unit,
    private val onFinished: () -> Unit,
    private val onFailed: () -> Unit
) : ApkDownloader {
    /**
     * Built with the failure callback. It receives the file in executeInstallation.
     */
    val progressWidget = ProgressWidget(activity, onFailed)
    /**
     * Owns its own Job on the IO dispatcher, so it is not tied to the activity's lifecycle.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    @JvmField
    var downloadId: Long = -1L

    /**
     * Fetches the update APK for lastVersion from appUrl into the public Download folder, or
     * installs an already downloaded file that is signed like this app.
     */
    override fun download(appUrl: String, lastVersion: String) {
        // With app_name "Tv" and lastVersion "2.1", the name is "Tv_V2.1.apk".
        val fileName = activity.getString(R.string.app_name) + "_V$lastVersion" + ".apk"
        // Stored in the companion so pollDownloadStatus can find the same file if the download
        // fails.
        apkPath = fileName
        val apkFile = getApkFile(fileName)
        // A file that exists but fails the signature check is downloaded again, and
        // ApkDownloadStarter deletes the old copy first.
        if (apkFile.exists() && isSignedLikeThisApp(apkFile)) {
            executeInstallation(apkFile)
        } else {
            // The destination is Download/<fileName>, the same place getApkFile resolves.
            val request = DownloadManager.Request(Uri.parse(appUrl))
                .setDescription(activity.getString(R.string.downloading_update))
                .setTitle(activity.getString(R.string.app_update, activity.getString(R.string.app_name)))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            // Launched in the IO scope because the starter suspends for its one-second delay.
            scope.launch { ApkDownloadStarter(apkFile, this@ApkDownloaderImpl, request)() }
        }
        // The receiver only acts on the completion of the download this downloader queued.
        ContextCompat.registerReceiver(
            activity,
            DownloadCompleteReceiver(this, apkFile),
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /** The downloaded APK: reported finished, then installed if it is signed like this app. */
    fun executeInstallation(file: File) {
        // If the check fails, neither onFinished nor onFailed is called.
        if (isSignedLikeThisApp(file)) {
            onFinished()
            progressWidget.handle(file)
        }
    }

    /** True only for an APK of this package whose signatures equal the installed app's. */
    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(file: File): Boolean {
        val packageManager = activity.packageManager
        val archiveInfo = packageManager.getPackageArchiveInfo(
            file.path, PackageManager.GET_SIGNATURES
        ) ?: return false
        if (archiveInfo.packageName != activity.packageName) return false
        val installedInfo = packageManager.getPackageInfo(
            activity.packageName, PackageManager.GET_SIGNATURES
        )
        // Compared as sets, so signature order does not matter. A null or empty signature list
        // gives false.
        val archiveSignatures = archiveInfo.signatures?.toSet() ?: return false
        val installedSignatures = installedInfo.signatures?.toSet() ?: return false
        return archiveSignatures.isNotEmpty() && archiveSignatures == installedSignatures
    }

    companion object {
        /**
         * The simple name of the ApkDownloaderManager interface imported under the alias.
         */
        val TAG: String = ApkDownloader::class.java.simpleName
        /**
         * Shared by every instance, so the most recent download call decides which file it names.
         */
        var apkPath: String = ""
    }

    /**
     * Loops until the row is gone, successful or failed. Any other status, such as pending or
     * paused, keeps the loop going.
     */
    private suspend fun pollDownloadStatus(
        id: Long,
        downloadManager: DownloadManager
    ) {
        var isFinished = false

        var progress = 0
        while (!isFinished) {
            // use closes each cursor before the next query.
            downloadManager.query(DownloadManager.Query().setFilterById(id)).use {
                // A row that is no longer listed, for example a removed download, counts as a
                // failure.
                if (!it.moveToFirst()) {
                    AppLogger.log("Download Status: Download no longer listed")
                    // Callbacks are switched to the main thread before they run.
                    withContext(Dispatchers.Main) { onFailed() }
                    isFinished = true
                } else {
                    val status =
                        it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    when (status) {
                        // Success only ends polling. Completion handling is left to the registered
                        // receiver.
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            AppLogger.log("Download Status: Success")
                            isFinished = true
                        }

                        DownloadManager.STATUS_FAILED -> {
                            AppLogger.log("Download Status: Download Failed or Paused")

                            // Delete the incomplete download
                            val downloadedFile = getApkFile(apkPath)
                            if (downloadedFile.exists()) {
                                downloadedFile.delete()
                                AppLogger.log("Download Status: Deleted downloaded file")
                            }
                            withContext(Dispatchers.Main) { onFailed() }
                            isFinished = true
                        }

                        DownloadManager.STATUS_RUNNING -> {
                            val totalBytes =
                                it.getLong(it.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            // A total size that is not yet known is not above zero, so it is
                            // skipped, which also avoids dividing by zero.
                            if (totalBytes > 0) {
                                val downloadedBytes =
                                    it.getLong(it.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                // Integer percentage rounded down: 2,500,000 of 10,000,000 bytes
                                // gives 25.
                                val runningProgress =
                                    ((downloadedBytes * 100) / totalBytes).toInt()
                                // Only a changed percentage is reported, so repeated polls at the
                                // same value make no callbacks.
                                if (runningProgress != progress) {
                                    progress = runningProgress
                                    AppLogger.log("Download Status: Running :: progress: $progress")

                                    withContext(Dispatchers.Main) {
                                        onProgress(progress)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun startDownloading(request: DownloadManager.Request) {
        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns the id that identifies this download's row in later queries.
        downloadId = downloadManager.enqueue(request)
        scope.launch {
            try {
                // Any exception thrown while polling is caught and dropped, which ends the loop
                // quietly.
                pollDownloadStatus(downloadId, downloadManager)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The leading "/" still resolves under the Downloads directory, giving
     * <Downloads>/<apkSubPath>.
     */
    fun getApkFile(apkSubPath: String): File {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path,
            "/" + apkSubPath
        )

        return file
    }
}
