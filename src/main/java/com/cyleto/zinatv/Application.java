/*
 * Sets up the app at startup. It initialises the shared component holder and logging, and gives
 * WorkManager a configuration that uses the injected worker factory. It then schedules two named
 * periodic jobs that share default constraints: MediaSynchronizer, only on API 26 and above, and
 * TimeStampRefreshWorker on every level. The "time_stamp_refresher" name matches the one
 * WorkManagerLifecycleObserver cancels on destroy.
 */
package com.cyleto.zinatv;

import android.content.Context;
import android.os.Build;

import androidx.work.Configuration;

import com.cyleto.shared.worker.TimeStampRefreshWorker;
import com.cyleto.zinatv.worker.MediaSynchronizer;

import java.util.concurrent.TimeUnit;

import base.BaseApplication;

import di.ComponentFactory;
import di.ComponentHolder;

import logging.LogInitializer;
import logger.Logger;

import hilt.WorkerFactory;

import work.Constraints;
import work.PeriodicWorkRequest;
import work.WorkManager;
import work.WorkRequest;

public final class Application extends BaseApplication implements Configuration.Provider {
    @Override
    public final Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        builder.useDefaults();
        // The field is read each time WorkManager asks for configuration, so it must already be
        // assigned by then.
        WorkerFactory workerFactory = this.workerFactory;
        builder.setWorkerFactory(workerFactory);
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentHolder component = ComponentHolder.INSTANCE;
        Context applicationContext = getApplicationContext();
        // The component is initialised before logging and work scheduling, so later steps can rely
        // on it.
        component.init(ComponentFactory.create(applicationContext));
        getApplicationContext();
        new LogInitializer();
        Logger.forTag(this.tag).info("App Created");
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.useDefaults();
        Constraints constraints = constraintsBuilder.build();
        TimeUnit unit = TimeUnit.HOURS;
        // Periodic MediaSynchronizer request with repeat value 6 and the default constraints built
        // above.
        WorkRequest mediaWorkRequest = ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(MediaSynchronizer.class, 6L).setConstraints(constraints)).build();
        PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest) mediaWorkRequest;
        // On devices below API 26 media synchronisation is not scheduled here at all.
        if (Build.VERSION.SDK_INT >= 26) {
            WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("MediaSynchronizer", periodicWorkRequest);
        }
        WorkRequest refreshWorkRequest = ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder(TimeStampRefreshWorker.class, 1L).setConstraints(constraints)).build();
        PeriodicWorkRequest periodicWorkRequest2 = (PeriodicWorkRequest) refreshWorkRequest;
        // Enqueued on every API level under the name that the lifecycle observer later cancels.
        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("time_stamp_refresher", periodicWorkRequest2);
    }

    public WorkerFactory workerFactory;
    public final String tag = "Application";
}
