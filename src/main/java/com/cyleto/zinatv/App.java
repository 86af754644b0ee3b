package com.cyleto.zinatv;

import android.os.Build;

import androidx.work.Configuration;

import work.Constraints;
import work.PeriodicWorkRequest;
import work.WorkManager;
import work.WorkRequest;

import di.BaseApplication;

import workers.AppWorkerFactory;

import logging.AppLogger;

import device.AppInfo;

import startup.AppInitializer;

import internal.Intrinsics;

import config.AppConfig;

/**
 * Supplies WorkManager's configuration itself, so workerFactory must be set before WorkManager
 * first asks for it.
 */
public final class App extends BaseApplication implements Configuration.Provider {
    public final String tag = "App";
    public AppWorkerFactory workerFactory;

    @Override
    public final Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        builder.b();
        AppWorkerFactory workerFactory = this.workerFactory;
        if (workerFactory != null) {
            builder.setWorkerFactory(workerFactory);
            return builder.build();
        } else {
            // Reached when workerFactory was never assigned; throws instead of building a
            // configuration without the factory.
            Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
            throw null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Configuration is filled in before anything below reads it.
        AppConfig.INSTANCE.initialize(AppInfo.from(this));
        getApplicationContext();
        new AppInitializer();
        AppLogger.tag(tag).log("App Created");
        Constraints.Builder cb = new Constraints.Builder();
        cb.b();
        Constraints constrains = cb.build();
        // Built on every launch, but handed to WorkManager only on API 26 and above.
        WorkRequest request = ((PeriodicWorkRequest.Builder) new PeriodicWorkRequest.Builder().setConstraints(constrains)).build();
        PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest) request;
        // The periodic work is only scheduled on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            WorkManager.getInstance(getApplicationContext()).enqueue(periodicWorkRequest);

        }
    }
}
