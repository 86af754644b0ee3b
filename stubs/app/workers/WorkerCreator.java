/*
 * Stand-in for androidx.hilt.work.WorkerAssistedFactory (androidx.hilt:hilt-work is not served
 * here): builds one worker class from the context and parameters WorkManager hands in.
 */
package workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Not generic here, unlike WorkerAssistedFactory<T>, whose create returns T.
 */
public interface WorkerCreator {
    ListenableWorker create(Context context, WorkerParameters parameters);
}
