/*
 * Keeps the state of ApkDownloaderImpl.pollDownloadStatus between suspensions: the download
 * manager, the progress holder, the download id, the last reported progress and the resume point
 * live in these fields. Each resume hands this object back to that method.
 */
package download;

import android.app.DownloadManager;

import androidx.annotation.NonNull;

import lf.Continuation;

import nf.ContinuationImpl;
import nf.DebugMetadata;

import uf.IntRef;

@DebugMetadata(
        c = "com.cyleto.zinatv.splash.download.ApkDownloaderImpl",
        f = "ApkDownloaderImpl.kt",
        l = {104},
        m = "monitorDownloadProgress"
)
public final class MonitorProgressContinuation extends ContinuationImpl {


    public final ApkDownloaderImpl outerDownloader;

    public MonitorProgressContinuation(ApkDownloaderImpl downloader, Continuation<? super MonitorProgressContinuation> continuation) {
        super((Continuation) continuation);
        this.outerDownloader = downloader;
    }

    public ApkDownloaderImpl downloader;
    public DownloadManager downloadManager;
    public IntRef progressRef;
    public long downloadId;
    public int lastProgress;
    public int label;
    public Object result;

    public final Object invokeSuspend(@NonNull Object $result) {
        this.result = $result;
        // Sets the sign bit of label and leaves its lower bits as they were, then re-enters
        // pollDownloadStatus with this object so it can read result and the saved fields.
        this.label |= Integer.MIN_VALUE;
        return ApkDownloaderImpl.pollDownloadStatus(outerDownloader, 0L, null, this);
    }
}
