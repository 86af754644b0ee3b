/*
 * Covers the splash's routing once the main state changes, launching against a socket that never
 * answers and setting MainViewModel's uiState by hand. startWith launches a new activity for each
 * case and waits until it leaves the splash, so one test can check several routes. Every activity
 * launched stays in ShellTestParts' list until tearDown. The update tests read, from the splash's
 * apkDownloader, the id the DownloadManager gave, and drive that download's status and sizes
 * through its shadow. The permission tests deny storage permissions on the application's shadow,
 * then answer the permission activity's result with the grants they choose.
 */
package com.cyleto.zinatv

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.info.AppInfo
import app.model.Category
import app.model.ResendRequest
import com.cyleto.zinatv.ShellTestParts.baseUrl
import com.cyleto.zinatv.ShellTestParts.destination
import com.cyleto.zinatv.ShellTestParts.idle
import com.cyleto.zinatv.ShellTestParts.mainViewModel
import com.cyleto.zinatv.ShellTestParts.navController
import com.cyleto.zinatv.ShellTestParts.waitFor
import com.cyleto.zinatv.splash.SplashFragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.istar.onlinetv.R
import config.AppConfig
import main.state.ResponseState
import main.state.copy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The splash's routes after the main request (expired → account and failure → failure screen are
 * in AccountScreenTest and FailureScreenTest): success → live or the launcher's destination, update
 * → download with progress then install (a failed or removed download → failure screen), storage
 * permission (asked below Android 10; denied, granted). The server takes the request
 * and never answers; the test hands the main view model the answer (the stub server refuses every login).
 */
@RunWith(RobolectricTestRunner::class)
class SplashRoutesTest {
    /**
     * One socket serves every launch in a test; its backlog of 50 keeps unaccepted connections
     * waiting.
     */
    private val server = ShellTestParts.silentServer()

    @After
    fun tearDown() {
        ShellTestParts.finish()
        server.close()
    }

    /** The activity started with the launcher's [extra], once the view model has [answer]. */
    private fun startWith(answer: ResendRequest, extra: String? = null): MainActivity {
        // Each call launches a new activity; earlier ones stay alive until tearDown finishes them
        // all.
        val activity = ShellTestParts.launch(server.baseUrl(), extra)
        val main = activity.mainViewModel
        main.uiState.value = main.uiState.value.copy(mainResponse = answer, responseState = ResponseState.Success(answer))
        // Any destination other than the splash ends the wait, and the caller then checks which
        // one was taken.
        waitFor { activity.destination != R.id.splashFragment }
        return activity
    }

    /**
     * status 0 and a ten-character code, as in the other tests' successful answers; only the
     * categories vary.
     */
    private fun success(vararg categories: Category) = ResendRequest(code = "C0DE123456", codeText = "", status = 0, categories = categories.toList())

    /**
     * A live category whose sixth argument is 1; the Arabic case below uses 2 there.
     */
    private val live = Category(3, 1, "http://127.0.0.1/live/cat/1", "", "", 1, "News", 0)

    /**
     * Arguments of the current back stack entry; either !! fails if the destination received none.
     */
    private val MainActivity.arguments get() = navController.currentBackStackEntry!!.arguments!!

    @Test
    fun successGoesToLiveOrTheLaunchersDestination() {
        // Without a launcher extra, success goes to the live category screen.
        assertEquals(R.id.zinaCategoryFragment, startWith(success(live)).destination)
        assertEquals(R.id.moviesFragment, startWith(success(live), "movies").destination)
        assertEquals(R.id.seriesFragment, startWith(success(live), "series").destination)
        // kids goes to the all-movies list, with a categoryLink that contains genre=0.
        val kids = startWith(success(live), "kids")
        assertEquals(R.id.allMoviesFragment, kids.destination)
        assertTrue(kids.arguments.getString("categoryLink")!!.contains("genre=0"))
        // sport opens the channels screen named Sport and marks it as reached from a deep link.
        val sport = startWith(success(live), "sport")
        assertEquals(R.id.channelsFragment, sport.destination)
        assertEquals("Sport", sport.arguments.getString("categoryName"))
        assertTrue(sport.arguments.getBoolean("isFromDeepLink"))
        // no Arabic category (id 2): live
        assertEquals(R.id.zinaCategoryFragment, startWith(success(live), "arabic").destination)
        // With a category whose sixth argument is 2 present, arabic opens the channels screen at
        // that category's URL.
        val arabic = startWith(success(live, Category(0, 0, "http://127.0.0.1/live/cat/2", "", "", 2, "Arabic", 0)), "arabic")
        assertEquals(R.id.channelsFragment, arabic.destination)
        assertEquals("http://127.0.0.1/live/cat/2", arabic.arguments.getString("channelsUrl"))
    }

    @Test
    fun updateIsDownloadedWithProgressThenOffersInstall() {
        val context = RuntimeEnvironment.getApplication()
        val activity = ShellTestParts.launch(server.baseUrl())
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // the main request is sent
        server.soTimeout = 10_000
        // Returns only once the splash has sent the main request; the connection is held open so
        // nothing answers it.
        val mainRequest = server.accept()
        // lastVersion and updateLink match the UpdateAvailable state set next, so the response and
        // the state agree.
        val answer = ResendRequest(lastVersion = "5.0.2", updateLink = "http://127.0.0.1/app.apk")
        val main = activity.mainViewModel
        main.uiState.value = main.uiState.value.copy(mainResponse = answer, responseState = ResponseState.UpdateAvailable("http://127.0.0.1/app.apk", "5.0.2"))
        idle()
        // An update keeps the splash on screen; its text changes to downloading and the bar
        // becomes determinate.
        assertEquals(R.id.splashFragment, activity.destination)
        assertEquals(context.getString(R.string.downloading_update), text(R.id.text))
        val progress = activity.findViewById<ProgressBar>(R.id.progress)
        assertFalse(progress.isIndeterminate)
        val splash = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SplashFragment
        // downloadId stays -1 until the download is enqueued, so the looper runs until it has a
        // real id.
        waitFor { splash.apkDownloader.value.downloadId != -1L }
        // Robolectric's DownloadManager shadow keeps the enqueued request, and that request's own
        // shadow lets the test set its status and sizes.
        val download = shadowOf(shadowOf(context.getSystemService(DownloadManager::class.java)).getRequest(splash.apkDownloader.value.downloadId))
        assertEquals("http://127.0.0.1/app.apk", download.uri.toString())
        // progress polled from the DownloadManager is drawn on the bar
        download.totalSize = 1000
        // 400 of 1000 bytes: the polled progress is 400 × 100 / 1000 = 40.
        download.bytesSoFar = 400
        download.status = DownloadManager.STATUS_RUNNING
        waitFor { progress.progress == 40 }
        assertEquals(40, progress.progress)
        download.status = DownloadManager.STATUS_SUCCESSFUL
        // the downloaded update (ResponseState.Retry, set once the file is signed like the app): an Install button
        main.onEvent(request.Action.SetResponseState(ResponseState.Retry.INSTANCE))
        // Setting Retry directly stands for a downloaded file that passed its signature check, so
        // the screen switches to install.
        idle()
        assertEquals(context.getString(R.string.install_version), text(R.id.text))
        // The splash's one button is reused as Install and made visible.
        val install = activity.findViewById<ExtendedFloatingActionButton>(R.id.button)
        assertEquals(View.VISIBLE, install.visibility)
        assertEquals(context.getString(R.string.install_app), install.text.toString())
        mainRequest.close()
    }

    @Test
    fun failedOrRemovedUpdateDownloadLeavesForTheFailureScreen() {
        val downloadManager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java)
        // One way to end the download: the shadow now reports STATUS_FAILED when polled.
        val failed = { id: Long -> shadowOf(shadowOf(downloadManager).getRequest(id)).status = DownloadManager.STATUS_FAILED }
        // the user cancels the download: the DownloadManager no longer lists it
        val removed = { id: Long -> downloadManager.remove(id); Unit }
        // Each ending gets its own activity; the previous one stays alive until tearDown.
        for (end in listOf(failed, removed)) {
            val activity = ShellTestParts.launch(server.baseUrl())
            server.soTimeout = 10_000
            val mainRequest = server.accept()
            val main = activity.mainViewModel
            // No mainResponse is set here; only the UpdateAvailable state starts the download.
            main.uiState.value = main.uiState.value.copy(responseState = ResponseState.UpdateAvailable("http://127.0.0.1/app.apk", "5.0.2"))
            idle()
            val splash = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as SplashFragment
            waitFor { splash.apkDownloader.value.downloadId != -1L }
            end(splash.apkDownloader.value.downloadId)
            // the failure screen, with the downloader's message (not the unanswered main request's timeout)
            waitFor { activity.destination == R.id.failureFragment }
            // Compared by equality with a newly built Failure, so this passes only if Failure
            // compares by its message.
            assertEquals(ResponseState.Failure(activity.getString(R.string.failed_to_load_data)), main.uiState.value.responseState)
            // Closes this round's held main request before the next launch makes a new one.
            mainRequest.close()
        }
    }

    @Test
    fun deniedStoragePermissionLeadsToTheEmptyStateAndAsksAgain() {
        // Forces the permission step whatever the SDK level; finish resets it to false.
        AppConfig.storagePermissionRequired = true
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Denied on the application's shadow, so the app has to ask.
        shadowOf(RuntimeEnvironment.getApplication() as Application).denyPermissions(*permissions)
        val activity = ShellTestParts.launch(server.baseUrl())
        // Kept so that the request made after the denial can be told apart by identity.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        // the system's permission screen answers: denied
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { PackageManager.PERMISSION_DENIED }))
        idle()
        // denied: the Empty state's screen, which asks for the permission again
        assertTrue(activity.mainViewModel.uiState.value.responseState is ResponseState.Empty)
        // The Empty state's screen shows the enable-permission text.
        assertEquals(activity.getString(R.string.enable_permission), activity.findViewById<TextView>(R.id.text).text.toString())
        // !== compares identity: a different request object means the app asked again.
        assertTrue(shadowOf(activity).lastRequestedPermission !== request)
    }

    @Test
    fun belowAndroid10TheSplashAsksForStorageAndGoesOnOnceGranted() {
        // the App's initialisation as on Android 9 (only SDK 35 runs here, so only SDK_INT, which the rule reads, says 28)
        val app = RuntimeEnvironment.getApplication()
        // The real SDK_INT is saved, and the finally block restores it even if initialize throws,
        // so later tests see the normal level.
        val sdk = Build.VERSION.SDK_INT
        // With SDK_INT at 28, initialize marks storage permission as required; this test never
        // sets the flag by hand.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try { AppConfig.INSTANCE.initialize(AppInfo.from(app)) } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk) }
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Denied first, so the app must ask at launch.
        shadowOf(app).denyPermissions(*permissions)
        val activity = ShellTestParts.launch(server.baseUrl())
        // The request comes from the flag that initialize set at the lowered SDK level.
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // the system's permission screen answers: granted, and the splash sends the main request
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED }))
        // Runs the looper so the granted result reaches the splash.
        idle()
        server.soTimeout = 10_000
        // accept returns only if the main request is sent after the grant; closing the connection
        // ends that request.
        server.accept().close()
    }
}
