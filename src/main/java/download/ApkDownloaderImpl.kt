package download

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import androidx.fragment.app.FragmentActivity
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
     * Failures from the progress widget go to the same onFailed callback.
     */
    val progressWidget = ProgressWidget(activity, onFailed)
    /**
     * Polling runs on IO with its own Job, independent of the activity lifecycle.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    private var downloadId: Long = -1L

    companion object {
        val TAG = ApkDownloader::class.simpleName
        /**
         * Shared across instances; the failure branch deletes the file at this path.
         */
        var apkPath: String = ""
    }

    private suspend fun pollDownloadStatus(
        id: Long,
        downloadManager: DownloadManager
    ) {
        var isFinished = false

        var progress = 0
        // The loop ends only on success or failure; pending and paused states keep it polling.
        while (!isFinished) {
            downloadManager.query(DownloadManager.Query().setFilterById(id)).use {
                if (it.moveToFirst()) {
                    val status =
                        it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            AppLogger.log("Download Status: Success")
                            isFinished = true
                        }

                        DownloadManager.STATUS_FAILED -> {
                            AppLogger.log("Download Status: Download Failed or Paused")

                            // Delete the incomplete download
                            val downloadedFile = getApkFile(apkPath)
                            if (downloadedFile.exists()) {
                                // On failure the partial file is removed so a later attempt starts
                                // without it.
                                downloadedFile.delete()
                                AppLogger.log("Download Status: Deleted downloaded file")
                            }
                            isFinished = true
                        }

                        DownloadManager.STATUS_RUNNING -> {
                            val totalBytes =
                                it.getLong(it.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            // Total size is unknown until the server reports it; skipping zero
                            // avoids dividing by zero.
                            if (totalBytes > 0) {
                                val downloadedBytes =
                                    it.getLong(it.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                val runningProgress =
                                    ((downloadedBytes * 100) / totalBytes).toInt()
                                // The callback fires only when the whole percentage changes, not
                                // on every poll.
                                if (runningProgress != progress) {
                                    progress = runningProgress
                                    AppLogger.log("Download Status: Running :: progress: $progress")

                                    // onProgress is called on the main thread so it can update
                                    // views.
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
        downloadId = downloadManager.enqueue(request)
        scope.launch {
            // Errors during polling are swallowed, so a failed query ends polling without any
            // callback.
            try {
                pollDownloadStatus(downloadId, downloadManager)
            } catch (e: Exception) {
            }
        }
    }

    fun getApkFile(apkSubPath: String): File {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path,
            "/" + apkSubPath
        )

        return file
    }
}
