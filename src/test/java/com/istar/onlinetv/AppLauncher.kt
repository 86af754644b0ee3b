/*
 * Drives the whole app once so a person can follow it on screenshots. The class hooks start the
 * server and publish key settings, and start() writes ANDROID_ID and the API base URL; all of this
 * must happen before the activity's setup() runs. Each named key is then sent as a down/up pair to
 * whichever window is on top, and focus is moved by hand when a D-pad key goes unhandled. settle
 * waits in real time while advancing the paused main looper. shoot renders the activity, plus any
 * dialog, to a PNG and prints the destination and focused view.
 */
package com.istar.onlinetv

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.cyleto.zinatv.MainActivity
import app.datastore.AppDataStoreImpl
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import stubs.StubServer

/**
 * The host's part of starting the app (run by `tools/start`, not part of the test suite: its name matches no
 * Surefire include). It starts the stand-in content server (stubs/) on a free loopback port, gives the app the
 * settings that point it there (DataStore `base_url`, the stand-in's test keys); Robolectric plays Android: it
 * creates the Application, then launches MainActivity as the launcher does, on a 1280x720 TV screen. Remote-control keys come from the system property `launcher.keys`
 * (up, down, left, right, ok, back); after the start and after each key it saves a PNG screenshot of the window
 * and prints the current navigation destination.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-television-mdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppLauncher {

    /**
     * Names are lower-cased before lookup, so "OK" and "ok" both give DPAD_CENTER. Any other name
     * stops the run with an error that lists these names.
     */
    private val keyCodes = mapOf(
        "up" to KeyEvent.KEYCODE_DPAD_UP,
        "down" to KeyEvent.KEYCODE_DPAD_DOWN,
        "left" to KeyEvent.KEYCODE_DPAD_LEFT,
        "right" to KeyEvent.KEYCODE_DPAD_RIGHT,
        "ok" to KeyEvent.KEYCODE_DPAD_CENTER,
        "back" to KeyEvent.KEYCODE_BACK,
    )

    /**
     * Only the four directions get a manual focus move; ok and back are delivered as key events
     * only.
     */
    private val focusDirections = mapOf(
        KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP,
        KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN,
        KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT,
        KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT,
    )

    /** Lets the main looper and the app's background work (network, disk) run for about [millis] ms. */
    private fun settle(millis: Long) {
        // Each turn advances the looper clock by 100 ms and sleeps 50 ms of real time so
        // background threads can post results. The final idle() runs whatever they posted last.
        // For 8000 ms that is at most 160 turns, moving the looper clock up to 16 s.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun destination(activity: FragmentActivity): String {
        // Gives "(none)" when there is no nav host or no destination yet. Otherwise it gives the
        // destination's resource entry name, such as splashFragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment
        val id = host?.navController?.currentDestination?.id ?: return "(none)"
        return activity.resources.getResourceEntryName(id)
    }

    /** The dialog on top of the activity, if one shows: it has the keys and is drawn over the screen. */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun shoot(activity: FragmentActivity, step: Int, label: String) {
        val root: View = activity.window.decorView
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        // The decor view must already be laid out, because a width or height of 0 makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // A dialog's window is outside the activity's view tree, so it is drawn separately and
        // centred by translating the canvas. A 600x400 dialog on the 1280x720 screen is drawn at
        // (340, 160).
        shownDialog()?.window?.decorView?.let { dialog ->
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        // Step 3 with key ok gives step03-ok.png, so up to step 99 the files sort in run order.
        val file = File(dir, "step%02d-%s.png".format(step, label))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A view with a positive id is named by its resource entry, otherwise by its class name.
        // When nothing has focus, "null" is printed.
        val focus = (shownDialog()?.window?.decorView ?: root).findFocus()?.let { if (it.id > 0) activity.resources.getResourceEntryName(it.id) else it.javaClass.simpleName }
        println("step $step ($label): destination=${destination(activity)} focus=$focus screenshot=${file.absolutePath}")
    }

    @Test
    fun start() {
        // a device has its ANDROID_ID (the app's device identity, shown as the MAC) before any app starts on it
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, DEVICE_ANDROID_ID)
        runBlocking { AppDataStoreImpl(RuntimeEnvironment.getApplication()).setBaseUrl(stub.baseUrl() + "api/v4/") }
        // setup() runs create, start, post-create, resume and visible, so MainActivity is resumed
        // before focus and keys are handled.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // a TV has no touch screen: its window is never in touch mode, so the views the app focuses get the focus
        activity.window.decorView.requestFocusFromTouch()
        settle(START_MILLIS)
        shoot(activity, 0, "start")
        // Keys may be separated by spaces or commas. An empty property means only the start
        // screenshot is taken.
        val keys = System.getProperty("launcher.keys", "").split(' ', ',').filter { it.isNotBlank() }
        keys.forEachIndexed { index, name ->
            val code = keyCodes[name.lowercase()] ?: error("unknown key '$name' (use ${keyCodes.keys})")
            val now = SystemClock.uptimeMillis()
            val dialog = shownDialog()
            val window: Window.Callback = dialog ?: activity
            // Only the down event's result decides whether focus is moved. The up event completes
            // the pair for views that act on release.
            val handled = window.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0))
            window.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0))
            // what the window's input stage does with an unhandled D-pad key: move the focus that way
            val direction = focusDirections[code]
            if (!handled && direction != null) {
                val root = (dialog?.window ?: activity.window).decorView
                val focused = root.findFocus()
                // With nothing focused, the window's default focus is restored instead of
                // searching from a view.
                if (focused == null) root.restoreDefaultFocus()
                else focused.focusSearch(direction)?.requestFocus(direction)
            }
            settle(KEY_MILLIS)
            shoot(activity, index + 1, name.lowercase())
        }
    }

    companion object {
        private const val START_MILLIS = 8000L
        private const val KEY_MILLIS = 1500L
        /** The emulated device's ANDROID_ID (64 bits in hex, as Android makes it). */
        private const val DEVICE_ANDROID_ID = "3f8a2c6d91e0b457"
        /**
         * One server serves the whole class, started in startServer and stopped in stopServer, so
         * its base URL stays the same for every step.
         */
        private val stub = StubServer()

        /** The stand-in server and the key settings (its test values) are there before the app starts. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            stub.start(0)
            println("stub server: ${stub.baseUrl()}")
            // Each entry under "keys" in the bundled server.json becomes two system properties,
            // zina.key.<name>_IV and zina.key.<name>_KEY. A missing resource fails at the !!.
            val settings = AppLauncher::class.java.getResourceAsStream("/stubs/data/server.json")!!.reader().use {
                JsonParser.parseReader(it).asJsonObject.getAsJsonObject("keys")
            }
            for ((name, key) in settings.entrySet()) {
                System.setProperty("zina.key.${name}_IV", key.asJsonObject["iv"].asString)
                System.setProperty("zina.key.${name}_KEY", key.asJsonObject["key"].asString)
            }
            System.setProperty("zina.hostUpdateUrls", stub.baseUrl() + "update/,")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = stub.stop()
    }
}
