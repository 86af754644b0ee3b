package com.cyleto.zinatv

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.model.ResendRequest
import app.ui.nav.NavItems
import com.cyleto.data.result.ApiResult
import com.cyleto.ui.base.keys.TestCrypto
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel
import com.cyleto.zina.tv.preferences.screens.themes.ElveMexViewModel
import com.istar.onlinetv.R
import app.datastore.AppDataStoreImpl
import config.AppConfig
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import nav.QrEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodel.NavViewModel
import java.time.Duration
import java.util.concurrent.Executor

/**
 * MainActivity with its panel: the items follow the main state (expired: account + settings), a
 * panel item navigates by its global action, back focuses the panel first and then leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHiltApp::class, qualifiers = "xlarge-land")
class MainActivityTest {

    @After
    fun tearDown() {
        TestHiltApp.viewModels = emptyMap()
    }

    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            Thread.sleep(10)
            idle()
        }
    }

    @Test
    fun expiredAccountPanelSettingsAndBack() {
        TestCrypto.useTestKeys()
        AppConfig.storagePermissionRequired = false
        AppConfig.hostUpdateUrls = emptyList()
        val context = RuntimeEnvironment.getApplication()
        val none = Executor { }
        val configuration = Configuration.Builder().setExecutor(none).setTaskExecutor(none).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(none)))
        val server = ShellTestParts.ScriptedServer(ApiResult.Success(ResendRequest(message = "Your subscription has expired", status = 1)))
        val dataStore = AppDataStoreImpl(context)
        TestHiltApp.viewModels = mapOf(
            MainViewModel::class.java to { ShellTestParts.mainViewModel(context, server) },
            NavViewModel::class.java to { NavViewModel() },
            ElveMexViewModel::class.java to { ElveMexViewModel(dataStore, ShellTestParts.dispatchers) },
            AccountPreferenceViewModel::class.java to { AccountPreferenceViewModel(ShellTestParts.dispatchers) },
        )
        // a TV: no touch mode, so focus moves as the remote moves it
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        val navList = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.navigationList)
        assertEquals(R.id.splashFragment, navController.currentDestination!!.id)
        assertFalse(navList.isFocusable)

        // expired: account screen, panel with the account and settings items, account selected
        waitFor { navController.currentDestination!!.id == R.id.accountFragment && navList.adapter!!.itemCount == NavItems.primaryItems.size }
        assertEquals(R.id.accountFragment, navController.currentDestination!!.id)
        assertEquals(NavItems.primaryItems.size, navList.adapter!!.itemCount)
        val navViewModel = androidx.lifecycle.ViewModelProvider(activity)[NavViewModel::class.java]
        assertEquals(QrEncoder.ACCOUNT, navViewModel.selectedItem.value)
        assertTrue(navList.isFocusable)

        // the settings item navigates to the settings screen
        navList.measure(1000, 1000)
        navList.layout(0, 0, 200, 1000)
        idle()
        navList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.navIcon).performClick()
        waitFor { navController.currentDestination!!.id == R.id.preferencesFragment }
        assertEquals(R.id.preferencesFragment, navController.currentDestination!!.id)
        assertEquals(QrEncoder.PREFERENCES, navViewModel.selectedItem.value)

        // a key on a routed screen goes through the current screen and back to the activity once
        assertFalse(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)))

        // back: while the panel has no focus it does not leave; once the panel has focus it leaves
        activity.onBackPressed()
        idle()
        assertFalse(activity.isFinishing)
        navList.getChildAt(0).findViewById<View>(R.id.navIcon).requestFocus()
        idle()
        assertTrue(navViewModel.exitRequested.value)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
