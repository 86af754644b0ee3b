/*
 * Shared launcher and looper helpers for the shell tests. launch stores the base URL in the data
 * store, switches to test keys, empties the host update list and gives WorkManager executors that
 * drop every task. It then builds MainActivity through Robolectric's lifecycle. Each controller is
 * kept in started, so finish can destroy it and reset global settings. idle and waitFor advance
 * the paused main looper, which is how work posted back to the main thread gets run. The extension
 * properties reach the activity's NavController, MainViewModel and current destination.
 */
package com.cyleto.zinatv

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import app.datastore.AppDataStoreImpl
import com.cyleto.ui.base.keys.TestCrypto
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zinatv.worker.WorkerTestSupport
import com.istar.onlinetv.R
import config.AppConfig
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.Executor

/**
 * The program's start as Android runs it (the manifest's App, then MainActivity from the launcher),
 * pointed at a server the test chooses: the stub (stubs/), a closed port, or [silentServer].
 */
object ShellTestParts {
    /**
     * Lives for the whole test process; finish must run after each test, or activities from
     * earlier tests stay alive.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Advances the main looper's clock by ms (50 by default) and runs everything due by then, so
     * delayed posts fire too.
     */
    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (its clock too) until [condition] holds; requests and the data store answer on their own threads. */
    fun waitFor(condition: () -> Boolean) {
        // A wall-clock deadline of 15 seconds; on timeout it returns quietly, and the caller's
        // next assertion reports the failure.
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            // The sleep gives background threads time to post their results before the looper is
            // idled again.
            Thread.sleep(10)
            idle()
        }
    }

    /** Takes the main request and never answers it: the test hands the main view model the answer itself. */
    fun silentServer() = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    fun ServerSocket.baseUrl() = "http://127.0.0.1:$localPort/api/v4/"

    /**
     * The app's settings pointed at [baseUrl] (DataStore base_url, the stub's test keys), WorkManager on
     * executors that run nothing (the splash enqueues its sync work), then MainActivity with the launcher's [extra].
     */
    fun launch(baseUrl: String, extra: String? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        TestCrypto.useTestKeys()
        AppConfig.hostUpdateUrls = emptyList()
        // runBlocking makes sure the URL is stored before the activity is created and reads it.
        runBlocking { AppDataStoreImpl(app).setBaseUrl(baseUrl) }
        // An executor that discards every runnable, so enqueued work never runs.
        val none = Executor { }
        WorkerTestSupport.init(app, Configuration.Builder().setExecutor(none).setTaskExecutor(none).build())
        val intent = Intent(app, MainActivity::class.java)
        // Added only when given; without it the app follows its default route.
        if (extra != null) intent.putExtra("zina_and_launcher_shared_data_id", extra)
        // setup takes the activity through create, start, postCreate, resume and visible.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        started += controller
        idle()
        return controller.get()
    }

    /** Ends the activities [launch] started (their view models cancel their requests), and the test's WorkManager. */
    fun finish() {
        // Skips activities that are already destroyed; the rest go through pause, stop and destroy
        // in that order.
        started.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        started.clear()
        // Reset because tests set this global flag, and it would otherwise carry into the next
        // test.
        AppConfig.storagePermissionRequired = false
        WorkerTestSupport.reset()
    }

    val MainActivity.navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    val MainActivity.mainViewModel: MainViewModel
        get() = ViewModelProvider(this)[MainViewModel::class.java]

    /**
     * The !! throws if the graph has no current destination yet.
     */
    val MainActivity.destination: Int
        get() = navController.currentDestination!!.id
}
