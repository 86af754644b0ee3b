/*
 * Stand-in for androidx.hilt.work.HiltWorkerFactory (androidx.hilt:hilt-work is not served
 * here): a WorkerFactory that looks the worker class name up in the map the DI graph builds and
 * lets the creator found there build the worker; for any other class it returns null, so
 * WorkManager falls back to its default factory.
 */
package workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class HiltWorkerFactory extends WorkerFactory {
    private final Map<String, Provider<WorkerCreator>> workerFactories;

    public HiltWorkerFactory(Map<String, Provider<WorkerCreator>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName,
            WorkerParameters workerParameters) {
        Provider<WorkerCreator> creator = workerFactories.get(workerClassName);
        return creator == null ? null : creator.get().create(appContext, workerParameters);
    }
}
