/*
 * Swaps the process-wide WorkManager for one built from a test configuration, runs one-time
 * requests until they finish, and drops the instance again. Tests call init before run and reset
 * afterwards. Without reset, a later WorkManager.getInstance would still return this delegate.
 */
package com.cyleto.zinatv.worker

import android.content.Context
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors

/** WorkManager as the program runs it (its own worker factory), on one background thread (Room refuses the main one). */
object WorkerTestSupport {
    fun init(context: Context, factory: WorkerFactory): WorkManager {
        // One single-thread executor is both the worker executor and the task executor.
        // WorkManager's bookkeeping and the worker's own code therefore share one background
        // thread, in submission order.
        val now = Executors.newSingleThreadExecutor()
        return init(context, Configuration.Builder().setWorkerFactory(factory).setExecutor(now).setTaskExecutor(now).build())
    }

    /** A fresh WorkManager with this configuration (WorkManager keeps one per process, tests need their own). */
    fun init(context: Context, configuration: Configuration): WorkManager {
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        return WorkManager.getInstance(context)
    }

    /** Drops the test's WorkManager again, so later tests don't meet it. */
    fun reset() = WorkManagerImpl.setDelegate(null)

    /** Enqueues the request and waits until WorkManager reports it finished. */
    fun run(workManager: WorkManager, request: OneTimeWorkRequest): WorkInfo {
        workManager.enqueue(request)
        // Polls about every 20 ms for up to 20 s. Idling the main looper lets work posted there
        // proceed. If the deadline passes first, check throws IllegalStateException carrying the
        // last WorkInfo, which may be null.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            ShadowLooper.idleMainLooper()
            val info = workManager.getWorkInfoById(request.id).get()
            if (info != null && info.state.isFinished) return info
            check(System.currentTimeMillis() < deadline) { "work did not finish: $info" }
            Thread.sleep(20)
        }
    }
}
