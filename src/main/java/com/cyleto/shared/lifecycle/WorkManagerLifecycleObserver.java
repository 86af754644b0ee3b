/*
 * Ties timestamp background work to a lifecycle: the constructor registers this observer, each
 * resume enqueues a one-time TimeStampUpdateWorker under the unique name "updateUTC", and destroy
 * cancels work by name. Cancellation covers both "updateUTC" and "time_stamp_refresher", the
 * periodic job that Application schedules, and is handed to WorkManager's background executor
 * rather than run inline.
 */
package com.cyleto.shared.lifecycle;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cyleto.shared.worker.TimeStampUpdateWorker;

import workutils.CancelWorkRunnable;

import java.util.Collections;

import work.OneTimeWorkRequest;
import work.WorkRequest;

import workimpl.WorkContinuationImpl;
import workimpl.WorkManagerImpl;

import taskexecutor.TaskExecutor;

public final class WorkManagerLifecycleObserver implements LifecycleObserver {
    public final Context context;

    public WorkManagerLifecycleObserver(Context context, Lifecycle lifecycle) {
        this.context = context;
        // Registering inside the constructor means events start arriving as soon as the object
        // exists, so context is assigned first.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onResume() {
        Context context = this.context;
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(TimeStampUpdateWorker.class).build();
        OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) workRequest;
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        // Using the unique name "updateUTC" lets onDestroy cancel this work by name without
        // keeping a reference to the request.
        new WorkContinuationImpl(workManager, "updateUTC", 1, Collections.singletonList(oneTimeWorkRequest), null).enqueue();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onDestroy() {
        // Cancels both the UTC update work and the periodic time stamp refresher.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this.context);
        CancelWorkRunnable cancelUpdate = new CancelWorkRunnable(workManager, "updateUTC", true);
        ((TaskExecutor) workManager.workTaskExecutor).executeOnBackgroundThread(cancelUpdate);
        CancelWorkRunnable cancelRefresher = new CancelWorkRunnable(workManager, "time_stamp_refresher", true);
        ((TaskExecutor) workManager.workTaskExecutor).executeOnBackgroundThread(cancelRefresher);
    }
}
