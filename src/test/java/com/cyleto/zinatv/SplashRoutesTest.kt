package com.cyleto.zinatv

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.model.Category
import app.model.ResendRequest
import com.cyleto.data.result.ApiResult
import com.cyleto.ui.base.keys.TestCrypto
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zinatv.splash.SplashFragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.istar.onlinetv.R
import config.AppConfig
import databinding.MainBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.Executor
import kotlinx.coroutines.launch

/** The splash screen: the main request, then each route by the server's answer and the launcher's extra; the storage permission. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashRoutesTest {
    private val context: Context by lazy { RuntimeEnvironment.getApplication() }
    private lateinit var server: ShellTestParts.ScriptedServer
    private lateinit var activity: ShellHostActivity

    @Before
    fun setUp() {
        TestCrypto.useTestKeys()
        AppConfig.macAddress = "00:11:22:AA:BB:CC"
        AppConfig.storagePermissionRequired = false
        AppConfig.hostUpdateUrls = emptyList()
        // WorkManager with executors that run nothing: the splash enqueues its sync workers
        val none = Executor { }
        val configuration = Configuration.Builder().setExecutor(none).setTaskExecutor(none).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(none)))
        server = ShellTestParts.ScriptedServer()
        ShellHostActivity.realFragments = setOf(SplashFragment::class.java.name)
        ShellHostActivity.viewModels = mapOf(MainViewModel::class.java to { ShellTestParts.mainViewModel(context, server) })
        ShellHostActivity.content = { it.setContentView(MainBinding.inflate(it.layoutInflater).root) }
    }

    @After
    fun tearDown() {
        ShellHostActivity.realFragments = emptySet()
        ShellHostActivity.viewModels = emptyMap()
        ShellHostActivity.content = null
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun start(extra: String? = null): NavController {

        val intent = Intent(context, ShellHostActivity::class.java)
        if (extra != null) intent.putExtra("zina_and_launcher_shared_data_id", extra)
        activity = Robolectric.buildActivity(ShellHostActivity::class.java, intent).setup().get()
        idle()
        return (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    /** Runs the main looper (its clock too) until [condition] holds; the data store answers on its own thread. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            Thread.sleep(10)
            idle(50)
        }
    }

    /** The destination the splash leaves for, once the server's answer is in. */
    private fun NavController.destinationAfterSplash(): Int {
        waitFor { currentDestination!!.id != R.id.splashFragment }
        return currentDestination!!.id
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun success(vararg categories: Category) =
        ApiResult.Success(ResendRequest(code = "C0DE123456", codeText = "", status = 0, categories = categories.toList()))

    private val live = Category(3, 1, "http://127.0.0.1/live/cat/1", "", "", 1, "News", 0)

    @Test
    fun sendsTheMainRequestAndShowsTheMac() {
        val nav = start()
        waitFor { server.requests == 1 }
        assertEquals(R.id.splashFragment, nav.currentDestination!!.id)
        assertEquals(1, server.requests)
        assertEquals("00:11:22:AA:BB:CC", text(R.id.macAddress))
        assertEquals(context.getString(R.string.loading_data), text(R.id.text))
    }

    @Test
    fun expiredKeyGoesToTheAccountScreen() {
        server.answer = ApiResult.Success(ResendRequest(message = "Your subscription has expired", status = 1))
        assertEquals(R.id.accountFragment, start().destinationAfterSplash())
    }

    @Test
    fun failureGoesToTheFailureScreen() {
        server.answer = ApiResult.Failure("Failed to connect")
        assertEquals(R.id.failureFragment, start().destinationAfterSplash())
    }

    @Test
    fun successGoesToLiveOrTheLaunchersDestination() {
        server.answer = success(live)
        assertEquals(R.id.zinaCategoryFragment, start().destinationAfterSplash())
        assertEquals(R.id.moviesFragment, start("movies").destinationAfterSplash())
        assertEquals(R.id.seriesFragment, start("series").destinationAfterSplash())
        val kids = start("kids")
        assertEquals(R.id.allMoviesFragment, kids.destinationAfterSplash())
        assertTrue(kids.currentBackStackEntry!!.arguments!!.getString("categoryLink")!!.contains("genre=0"))
        val sport = start("sport")
        assertEquals(R.id.channelsFragment, sport.destinationAfterSplash())
        assertEquals("Sport", sport.currentBackStackEntry!!.arguments!!.getString("categoryName"))
        assertTrue(sport.currentBackStackEntry!!.arguments!!.getBoolean("isFromDeepLink"))
        // no Arabic category (id 2): live
        assertEquals(R.id.zinaCategoryFragment, start("arabic").destinationAfterSplash())
        server.answer = success(live, Category(0, 0, "http://127.0.0.1/live/cat/2", "", "", 2, "Arabic", 0))
        val arabic = start("arabic")
        assertEquals(R.id.channelsFragment, arabic.destinationAfterSplash())
        assertEquals("http://127.0.0.1/live/cat/2", arabic.currentBackStackEntry!!.arguments!!.getString("channelsUrl"))
    }

    @Test
    fun updateIsDownloadedWithProgressThenOffersInstall() {
        server.answer = ApiResult.Success(ResendRequest(lastVersion = "5.0.2", updateLink = "http://127.0.0.1/app.apk"))
        val nav = start()
        waitFor { text(R.id.text) == context.getString(R.string.downloading_update) }
        assertEquals(R.id.splashFragment, nav.currentDestination!!.id)
        assertEquals(context.getString(R.string.downloading_update), text(R.id.text))
        assertFalse(activity.findViewById<ProgressBar>(R.id.progress).isIndeterminate)
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        val splash = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SplashFragment
        waitFor { splash.apkDownloader.value.downloadId != -1L }
        val download = shadowOf(downloads.getRequest(splash.apkDownloader.value.downloadId))
        assertEquals("http://127.0.0.1/app.apk", download.uri.toString())
        // progress polled from the DownloadManager is drawn on the bar
        download.totalSize = 1000
        download.bytesSoFar = 400
        download.status = DownloadManager.STATUS_RUNNING
        val progress = activity.findViewById<ProgressBar>(R.id.progress)
        waitFor { progress.progress == 40 }
        assertEquals(40, progress.progress)
        download.status = DownloadManager.STATUS_SUCCESSFUL
        // the downloaded update (ResponseState.Retry): an Install button
        androidx.lifecycle.ViewModelProvider(activity)[MainViewModel::class.java]
            .onEvent(request.Action.SetResponseState(main.state.ResponseState.Retry.INSTANCE))
        idle()
        assertEquals(context.getString(R.string.install_version), text(R.id.text))
        val install = activity.findViewById<ExtendedFloatingActionButton>(R.id.button)
        assertEquals(View.VISIBLE, install.visibility)
        assertEquals(context.getString(R.string.install_app), install.text.toString())
    }

    /** The system's answer to a permission request, as the activity result registry receives it. */
    private fun answer(requestCode: Int, permissions: Array<String>, result: Int) {
        activity.activityResultRegistry.dispatchResult(requestCode, android.app.Activity.RESULT_OK, Intent()
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, IntArray(permissions.size) { result }))
    }

    @Test
    fun deniedStoragePermissionLeadsToTheEmptyStateAndAsksAgain() {
        AppConfig.storagePermissionRequired = true
        shadowOf(context as Application).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        start()
        val main = androidx.lifecycle.ViewModelProvider(activity)[MainViewModel::class.java]
        val states = mutableListOf<Any>()
        val watcher = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) {
            main.uiState.collect { states += it.responseState }
        }
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        // no main request while the permission is unanswered
        assertEquals(0, server.requests)
        answer(request.requestCode, permissions, PackageManager.PERMISSION_DENIED)
        idle()
        watcher.cancel()
        // denied: the Empty state, whose screen asks for the permission again
        assertTrue(states.any { it is main.state.ResponseState.Empty })
        assertTrue(shadowOf(activity).lastRequestedPermission !== request)
    }
}
