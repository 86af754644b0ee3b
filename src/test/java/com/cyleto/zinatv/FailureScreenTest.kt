/*
 * Launches against port 1 on loopback, where nothing listens, so the main request fails and the
 * splash moves to the failure screen. The test then uses that screen's buttons in turn on the one
 * activity. AppConfig.macAddress is set before launch, so the MAC text on the screen is known in
 * advance.
 */
package com.cyleto.zinatv

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.cyleto.zinatv.ShellTestParts.destination
import com.cyleto.zinatv.ShellTestParts.idle
import com.cyleto.zinatv.ShellTestParts.waitFor
import com.istar.onlinetv.R
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** No server answers: the splash leaves for the failure screen; MAC shown, clear data opens app info, retry back to the splash, exit finishes. */
@RunWith(RobolectricTestRunner::class)
class FailureScreenTest {

    @After
    fun tearDown() = ShellTestParts.finish()

    @Test
    fun unreachableServerThenRetryClearDataAndExit() {
        AppConfig.macAddress = "00:11:22:AA:BB:CC"
        // Nothing listens on port 1, so the request fails without any server being started.
        val activity = ShellTestParts.launch("http://127.0.0.1:1/api/v4/")
        waitFor { activity.destination == R.id.failureFragment }
        assertEquals(R.id.failureFragment, activity.destination)
        val root = activity.findViewById<View>(R.id.retry).rootView
        assertEquals("00:11:22:AA:BB:CC", root.findViewById<TextView>(R.id.mac_address).text.toString())

        root.findViewById<View>(R.id.clear_data).performClick()
        // Robolectric records started activities instead of running them; nextStartedActivity
        // takes the intent that clear data sent.
        val appInfo: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appInfo.action)
        assertEquals("package:" + activity.packageName, appInfo.dataString)

        val retry = root.findViewById<View>(R.id.retry)
        retry.performClick()
        idle()
        // Right after the click, retry is disabled and the splash is current again, before the new
        // request fails.
        assertFalse(retry.isEnabled)
        assertEquals(R.id.splashFragment, activity.destination)

        // the retried request fails too
        waitFor { activity.destination == R.id.failureFragment }
        // The view is looked up on the activity again, because the failure screen shown now was
        // rebuilt after the trip through the splash.
        activity.findViewById<View>(R.id.exit).performClick()
        assertTrue(activity.isFinishing)
    }
}
