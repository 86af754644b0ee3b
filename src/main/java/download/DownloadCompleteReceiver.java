/*
 * Broadcast receiver that starts installing a downloaded file when a completion broadcast arrives
 * for the download the downloader is tracking and the file is already on disk. Any other broadcast
 * is ignored.
 */
package download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

public final class DownloadCompleteReceiver extends BroadcastReceiver {

    public final ApkDownloaderImpl downloader;
    public final File file;

    public DownloadCompleteReceiver(ApkDownloaderImpl downloader, File file
    ) {
        this.downloader = downloader;
        this.file = file;
    }

    @Override
    public void onReceive(
            Context context,
            Intent intent
    ) {
        Long id = null;

        if (intent != null) {
            // A broadcast without the extra yields -1, so it matches only if downloader.downloadId
            // is also -1; a null intent leaves id null and skips installation.
            id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        }

        if (id != null && id == downloader.downloadId && file.exists()) {
            downloader.executeInstallation(file);
        }
    }


}
