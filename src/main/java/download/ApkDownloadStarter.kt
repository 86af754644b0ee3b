/*
 * Deletes any file already at the APK path, waits one second, then hands the prepared
 * DownloadManager request to the downloader, which enqueues and polls it.
 */
package download

import android.app.DownloadManager
import kotlinx.coroutines.delay
import logging.AppLogger
import java.io.File

class ApkDownloadStarter(
    private val apkFile: File,
    private val downloader: ApkDownloaderImpl,
    private val request: DownloadManager.Request
) {
    suspend operator fun invoke() {
        AppLogger.tag(ApkDownloaderImpl.TAG).log("fileExist: ${apkFile.exists()}")
        if (apkFile.exists()) {
            apkFile.delete()
            delay(1000)
        }
        downloader.startDownloading(request)
    }
}
