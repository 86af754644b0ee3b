/*
 * Opens the settings screen through its global navigation action and drives it as a remote does.
 * Focusing an entry in preferencesList shows its sub-screen in the content grid; the grid's rows
 * are then laid out by hand and clicked. The helpers row, select, click and switchOf build on one
 * another, and each runs the looper, so the next read sees the redrawn list. Stored settings are
 * read back through a separate AppDataStoreImpl on the same application, so the checks look at
 * storage and not only at the views. The second test first injects a main response so the panel
 * has items, then walks back from a sub-screen until the activity leaves.
 */
package com.cyleto.zinatv

import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.datastore.AppDataStoreImpl
import app.model.Category
import app.model.ResendRequest
import com.cyleto.zinatv.ShellTestParts.baseUrl
import com.cyleto.zinatv.ShellTestParts.destination
import com.cyleto.zinatv.ShellTestParts.idle
import com.cyleto.zinatv.ShellTestParts.mainViewModel
import com.cyleto.zinatv.ShellTestParts.navController
import com.cyleto.zinatv.ShellTestParts.waitFor
import com.google.android.material.switchmaterial.SwitchMaterial
import com.istar.onlinetv.R
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config

/**
 * The settings screen as the panel opens it: each entry shows its sub-screen when focused; account
 * (re-login disabled until the request ends, clear data, exit), themes and VOD switches (stored and
 * redrawn), about (version); back from a sub-screen (the settings list, the panel, then leave).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class SettingsTest {
    private val server = ShellTestParts.silentServer()
    /**
     * Lazy, so it is created at its first read, which comes after launch has set the app up.
     */
    private val dataStore by lazy { AppDataStoreImpl(RuntimeEnvironment.getApplication()) }

    @After
    fun tearDown() {
        ShellTestParts.finish()
        server.close()
    }

    /** Focuses settings entry [index] (focus selects it), then the laid-out row [row] of its sub-screen. */
    private fun MainActivity.row(index: Int, row: Int): View {
        // Focus alone selects the entry and swaps the sub-screen; no click is needed.
        select(index)
        val list = findViewById<VerticalGridView>(R.id.content)
        list.measure(1000, 1000)
        // Measured and laid out on every call so the requested row has a view holder; for a
        // position that is not laid out the lookup returns null and the !! throws.
        list.layout(0, 0, 1000, 1000)
        idle()
        return list.findViewHolderForAdapterPosition(row)!!.itemView
    }

    private fun MainActivity.select(index: Int) {
        // The index is the entry's position; as this test uses them, 0 is account, 1 VOD, 2 themes
        // and 3 about.
        findViewById<VerticalGridView>(R.id.preferencesList).findViewHolderForAdapterPosition(index)!!.itemView.requestFocus()
        idle()
    }

    /** Clicks the row; the next frame draws the list as it is then. */
    private fun MainActivity.click(index: Int, row: Int) {
        row(index, row).performClick()
        idle()
    }

    /**
     * Row 0 of the VOD and themes sub-screens holds the switch; findViewById gives null where a
     * row has no action_switch.
     */
    private fun MainActivity.switchOf(index: Int) = row(index, 0).findViewById<SwitchMaterial>(R.id.action_switch)

    @Test
    fun entriesShowTheirScreensReadAndWriteTheirSettings() {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = ShellTestParts.launch(server.baseUrl())
        // accept waits at most ten seconds for the app's main request and then throws
        // SocketTimeoutException.
        server.soTimeout = 10_000
        // Kept open and unanswered until the end, so the splash stays waiting and the test
        // controls navigation itself.
        val mainRequest = server.accept()
        // Goes to settings without waiting for the splash to route.
        activity.navController.navigate(ActionOnlyNavDirections(R.id.action_global_preferencesFragment))
        waitFor { activity.destination == R.id.preferencesFragment }
        idle()

        // themes: the dynamic theme switch, off until toggled; each toggle is stored and drawn
        assertFalse(activity.switchOf(2).isChecked)
        activity.click(2, 0)
        // The switch flips asynchronously, so the looper runs until it does; the stored value is
        // then read with runBlocking.
        waitFor { activity.switchOf(2).isChecked }
        assertTrue(activity.switchOf(2).isChecked)
        assertEquals(true, runBlocking { dataStore.getDynamicTheme() })
        activity.click(2, 0)
        waitFor { !activity.switchOf(2).isChecked }
        assertFalse(activity.switchOf(2).isChecked)
        assertEquals(false, runBlocking { dataStore.getDynamicTheme() })

        // VOD: trailer previews on until turned off
        waitFor { activity.switchOf(1).isChecked }
        // Trailer previews start on, unlike the theme switch.
        assertTrue(activity.switchOf(1).isChecked)
        activity.click(1, 0)
        waitFor { !activity.switchOf(1).isChecked }
        assertFalse(activity.switchOf(1).isChecked)
        assertEquals(false, runBlocking { dataStore.getPreviewTrailers() })

        // about: the version
        activity.select(3)
        // The expected text is built from the package's own versionName, so no version number is
        // written into the test.
        val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        assertEquals(activity.getString(R.string.version, versionName), activity.findViewById<TextView>(R.id.applicationVersion).text.toString())

        // account: re-login is disabled while its request runs, enabled again when it ends (here: the connection drops)
        activity.click(0, 2)
        // Re-login in row 2 opens a connection to the silent server, and the row stays disabled
        // while that request runs.
        waitFor { !activity.row(0, 2).isEnabled }
        assertFalse(activity.row(0, 2).isEnabled)
        // Accepts re-login's connection and closes it at once, so the request ends and the row is
        // enabled again.
        server.accept().close()
        waitFor { activity.row(0, 2).isEnabled }
        assertTrue(activity.row(0, 2).isEnabled)
        // Row 0 clears data, which Robolectric records as a started app-details settings intent.
        activity.click(0, 0)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Row 1 exits, which finishes the activity.
        activity.click(0, 1)
        assertTrue(activity.isFinishing)
        // The held main connection is closed last, so its request only ends after the assertions.
        mainRequest.close()
    }

    @Test
    fun backFromASubScreenFocusesThePanelBeforeItLeaves() {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = ShellTestParts.launch(server.baseUrl())
        val answer = ResendRequest(code = "C0DE123456", codeText = "", status = 0,
            categories = listOf(Category(3, 1, "http://127.0.0.1/live/cat/1", "", "", 1, "News", 0)))
        // The injected answer routes to the live category screen and fills the panel, which the
        // second back needs.
        activity.mainViewModel.uiState.value = activity.mainViewModel.uiState.value.copy(mainResponse = answer, responseState = ResponseState.Success(answer))
        waitFor { activity.destination == R.id.zinaCategoryFragment }
        activity.navController.navigate(ActionOnlyNavDirections(R.id.action_global_preferencesFragment))
        waitFor { activity.destination == R.id.preferencesFragment }
        idle()
        val navList = activity.findViewById<RecyclerView>(R.id.navigationList)
        navList.measure(1000, 1000)
        // Laid out so the panel's items exist and can take focus on the second back.
        navList.layout(0, 0, 200, 1000)
        // Focus starts on the first row of the VOD sub-screen.
        activity.row(1, 0).requestFocus()
        idle()
        // back from the VOD sub-screen hands focus to the settings list; back again focuses the panel, the next leaves
        activity.onBackPressed()
        idle()
        activity.onBackPressed()
        idle()
        // After two backs focus is in the panel, and the activity is still running.
        assertTrue(navList.hasFocus())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
