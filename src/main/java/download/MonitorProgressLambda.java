/*
 * Suspendable block taking a coroutine scope and a continuation that reports download progress.
 * Each run reads progressRef and passes the value to the downloader's onProgress callback. invoke
 * builds a fresh copy through create and runs it straight away, then returns Unit.
 */
package download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dg.CoroutineScope;

import e.c_2;

import jf.Unit;

import lf.Continuation;

import nf.DebugMetadata;
import nf.SuspendLambda;

import tf.Function1;
import tf.Function2;

import uf.IntRef;

@DebugMetadata(
        c = "com.cyleto.zinatv.splash.download.ApkDownloaderImpl$monitorDownloadProgress$2",
        f = "ApkDownloaderImpl.kt", l = {},
        m = "invokeSuspend"
)
public final class MonitorProgressLambda extends SuspendLambda implements Function2 {

    public final ApkDownloaderImpl downloader;
    public final IntRef progressRef;

    public MonitorProgressLambda(ApkDownloaderImpl downloader, IntRef progressRef, Continuation<? super MonitorProgressLambda> continuation) {
        super(2, (Continuation) continuation);
        this.downloader = downloader;
        this.progressRef = progressRef;
    }

    @NonNull
    public final Continuation create(Object value, @NonNull Continuation completion) {
        // The value argument is ignored; each copy shares the same downloader and progressRef, so
        // every copy reports the same counter.
        return (Continuation) (new MonitorProgressLambda(downloader, progressRef, (Continuation) completion));
    }

    @Nullable
    public final Object invoke(Object p1, Object p2) {
        return ((MonitorProgressLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NonNull Object $result) {
        c_2.r($result);
        Function1<Integer, Unit> onProgress = downloader.onProgress;
        // The value is read when the block runs, not when it was created, so an update made to
        // progressRef before dispatch is the one reported.
        int progress = progressRef.element;
        onProgress.invoke(progress);
        return Unit.INSTANCE;
    }
}
