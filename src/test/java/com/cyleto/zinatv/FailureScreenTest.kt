package com.cyleto.zinatv

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.cyleto.zinatv.fail.FailureFragment
import com.istar.onlinetv.R
import config.AppConfig
import databinding.MainBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The failure screen: MAC shown, retry back to the splash, clear data opens app info, exit finishes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FailureScreenTest {

    @After
    fun tearDown() {
        ShellHostActivity.content = null
        ShellHostActivity.realFragments = emptySet()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun buttonsRetryClearDataAndExit() {
        AppConfig.macAddress = "00:11:22:AA:BB:CC"
        ShellHostActivity.realFragments = setOf(FailureFragment::class.java.name)
        ShellHostActivity.content = { it.setContentView(MainBinding.inflate(it.layoutInflater).root) }
        val activity = Robolectric.buildActivity(ShellHostActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController.navigate(ActionOnlyNavDirections(R.id.action_splashFragment_to_failureFragment))
        idle()
        assertEquals(R.id.failureFragment, navController.currentDestination!!.id)
        val root = activity.findViewById<View>(R.id.retry).rootView
        assertEquals("00:11:22:AA:BB:CC", root.findViewById<android.widget.TextView>(R.id.mac_address).text.toString())

        root.findViewById<View>(R.id.clear_data).performClick()
        val appInfo: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appInfo.action)
        assertEquals("package:" + activity.packageName, appInfo.dataString)

        val retry = root.findViewById<View>(R.id.retry)
        retry.performClick()
        idle()
        assertFalse(retry.isEnabled)
        assertEquals(R.id.splashFragment, navController.currentDestination!!.id)

        navController.navigate(ActionOnlyNavDirections(R.id.action_splashFragment_to_failureFragment))
        idle()
        activity.findViewById<View>(R.id.exit).performClick()
        assertTrue(activity.isFinishing)
    }
}
