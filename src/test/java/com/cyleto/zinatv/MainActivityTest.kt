/*
 * Runs MainActivity against StubServer in an xlarge landscape configuration and follows the side
 * panel through one session. The panel starts unfocusable on the splash. Once the expired account
 * routes to the account screen, it fills with NavItems.primaryItems. A click on an item goes to
 * settings, and back becomes a two-step exit. The NavViewModel taken from the activity's
 * ViewModelProvider is the shared state the test reads for the selected item and the exit request.
 */
package com.cyleto.zinatv

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.nav.NavItems
import com.cyleto.zinatv.ShellTestParts.destination
import com.cyleto.zinatv.ShellTestParts.idle
import com.cyleto.zinatv.ShellTestParts.waitFor
import com.istar.onlinetv.R
import nav.QrEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import viewmodel.NavViewModel

/**
 * MainActivity with its panel: the items follow the main state (expired: account + settings), a
 * panel item navigates by its global action, back focuses the panel first and then leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class MainActivityTest {
    private val stub = StubServer().start(0)

    @After
    fun tearDown() {
        ShellTestParts.finish()
        stub.stop()
    }

    @Test
    fun expiredAccountPanelSettingsAndBack() {
        // a TV: no touch mode, so focus moves as the remote moves it
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = ShellTestParts.launch(stub.baseUrl() + "api/v4/")
        val navList = activity.findViewById<RecyclerView>(R.id.navigationList)
        assertEquals(R.id.splashFragment, activity.destination)
        // While the splash is shown, the panel cannot take focus.
        assertFalse(navList.isFocusable)

        // expired: account screen, panel with the account and settings items, account selected
        waitFor { activity.destination == R.id.accountFragment && navList.adapter!!.itemCount == NavItems.primaryItems.size }
        assertEquals(R.id.accountFragment, activity.destination)
        assertEquals(NavItems.primaryItems.size, navList.adapter!!.itemCount)
        // Built on the activity, so the provider returns the activity's own NavViewModel instance
        // rather than a new one.
        val navViewModel = ViewModelProvider(activity)[NavViewModel::class.java]
        assertEquals(QrEncoder.ACCOUNT, navViewModel.selectedItem.value)
        assertTrue(navList.isFocusable)

        // the settings item navigates to the settings screen
        navList.measure(1000, 1000)
        // Measured and laid out by hand so the rows have view holders;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the !! would then throw.
        navList.layout(0, 0, 200, 1000)
        idle()
        // Position 1 of the primary items is the settings item, as the destination check that
        // follows confirms.
        navList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.navIcon).performClick()
        waitFor { activity.destination == R.id.preferencesFragment }
        assertEquals(R.id.preferencesFragment, activity.destination)
        assertEquals(QrEncoder.PREFERENCES, navViewModel.selectedItem.value)

        // a key on a routed screen goes through the current screen and back to the activity once
        assertFalse(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)))

        // back: while the panel has no focus it does not leave; once the panel has focus it leaves
        activity.onBackPressed()
        idle()
        // The first back only moves focus toward the panel and does not finish.
        assertFalse(activity.isFinishing)
        navList.getChildAt(0).findViewById<View>(R.id.navIcon).requestFocus()
        idle()
        // Focusing the panel's first item raises exitRequested; only after that does back finish
        // the activity.
        assertTrue(navViewModel.exitRequested.value)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
