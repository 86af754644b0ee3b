/*
 * Moves the session timestamp held in SessionTimer forward by fifteen minutes each time this
 * background work runs, and leaves it alone while it is still zero.
 */
package com.cyleto.ui.base.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import l8.SessionTimer;

public final class TimeStampUpdateWorker extends Worker {

    public TimeStampUpdateWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        long timestampSeconds = SessionTimer.timestampSeconds;
        // Only advance a timestamp that has already been set
        if (timestampSeconds != 0L) {
            // TimeUnit gives 900 seconds, so a stored 1000 becomes 1900.
            SessionTimer.timestampSeconds = TimeUnit.MINUTES.toSeconds(15L) + timestampSeconds;
        }
        // Reports success whether or not the timestamp changed.
        return new ListenableWorker.Result.Success();
    }
}
