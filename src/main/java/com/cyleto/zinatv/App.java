/*
 * Sets up the application. It gives WorkManager a configuration that uses the worker factory
 * field. At startup it initializes app configuration and logging, then schedules two unique
 * periodic jobs that both need a connected network: a six-hour media synchronization and an hourly
 * timestamp refresh.
 */
package com.cyleto.zinatv;

import android.os.Build;

import android.util.Log;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.cyleto.shared.worker.TimeStampRefreshWorker;
import com.cyleto.zinatv.worker.MediaSynchronizer;

import java.util.concurrent.TimeUnit;

import di.BaseApplication;

import workers.HiltWorkerFactory;

import logging.AppLogger;

import app.info.AppInfo;

import logging.LogInitializer;

import kotlin.jvm.internal.Intrinsics;

import config.AppConfig;

public final class App extends BaseApplication implements Configuration.Provider {
    public final String tag = "App";
    /**
     * Must be assigned before WorkManager asks for its configuration; getWorkManagerConfiguration
     * throws if it is still null.
     */
    public HiltWorkerFactory workerFactory;

    @Override
    public final Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        // WorkManager's own log messages below INFO are suppressed.
        builder.setMinimumLoggingLevel(Log.INFO);
        HiltWorkerFactory workerFactory = this.workerFactory;
        if (workerFactory != null) {
            builder.setWorkerFactory(workerFactory);
            return builder.build();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
            throw null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // AppConfig is filled from this app's info before logging starts or any work is scheduled.
        AppConfig.INSTANCE.initialize(AppInfo.from(this));
        getApplicationContext();
        new LogInitializer();
        AppLogger.tag(tag).log("App Created");
        Constraints.Builder cb = new Constraints.Builder();
        cb.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constrains = cb.build();
        // Runs MediaSynchronizer every 6 hours, only while a network is connected; the same
        // constraints object is reused for the refresh job.
        WorkRequest request = ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(MediaSynchronizer.class, 6L, TimeUnit.HOURS).setConstraints(constrains)).build();
        PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest) request;
        // The periodic work is only scheduled on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            // KEEP leaves an already enqueued job of this name in place, so repeated app starts do
            // not reset its schedule.
            WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("MediaSynchronizer", ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
        }
        // Hourly server time refresh (carried over from Application.java); the older WorkManagerLifecycleObserver, which
        // nothing in the tree constructs, names this unique work to cancel it.
        PeriodicWorkRequest refreshWorkRequest = new PeriodicWorkRequest.Builder(TimeStampRefreshWorker.class, 1L, TimeUnit.HOURS).setConstraints(constrains).build();
        // Unlike the synchronizer, this job is enqueued on every API level, also with KEEP.
        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("time_stamp_refresher", ExistingPeriodicWorkPolicy.KEEP, refreshWorkRequest);
    }
}
