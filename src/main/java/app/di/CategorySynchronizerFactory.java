/*
 * Supplies the worker creator that builds a CategorySynchronizer from the context and parameters
 * it is handed, adding nothing else.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.cyleto.zinatv.worker.CategorySynchronizer;

import workers.WorkerCreator;

public final class CategorySynchronizerFactory implements WorkerCreator {

    @Override
    public final ListenableWorker create(Context context, WorkerParameters parameters) {
        return new CategorySynchronizer(context, parameters);
    }

}
