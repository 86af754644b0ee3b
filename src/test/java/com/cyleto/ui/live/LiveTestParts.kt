/*
 * Shared setup and waiting helpers for the live screen tests. startLive prepares keys, config and
 * the stored base URL, builds MainActivity and waits until the splash has navigated away. It then
 * writes the main response into MainViewModel's state and navigates to Live. Robolectric's main
 * looper is paused, so idle must be called for posted work and animations to run. waitFor mixes
 * real sleeps, for background threads, with looper idling until a condition holds or 10 s pass.
 */
package com.cyleto.ui.live

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.datastore.AppDataStoreImpl
import app.model.ResendRequest
import com.cyleto.ui.base.keys.TestCrypto
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import com.cyleto.zinatv.MainActivity
import com.istar.onlinetv.R
import config.AppConfig
import kotlinx.coroutines.runBlocking
import main.state.copy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The live tests' start: the program as the launcher starts it (App, then MainActivity on the
 * splash) against a local server that refuses the licence, as the stand-in server does. The
 * licence check stays in force: once the splash has its answer, the test hands the main view model
 * a main response itself and opens Live as the side panel does.
 */
object LiveTestParts {
    /** The server's answer to the main request: the key has expired. */
    fun refused() = MockResponse().setBody("""{"message":"expired","is_delete_key_v2":1,"category":[]}""")

    /**
     * Advances the paused main looper by ms and runs every task due by then; with 0 it runs only
     * what is already due.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each round sleeps 20 ms of real time for other threads, then idles 10 ms of looper time.
     * After 10 s it throws an AssertionError naming what was awaited.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
            idle(10)
        }
    }

    /** Starts the app on [server] (main request under /api/v4/) and opens Live with [response]. */
    fun startLive(server: MockWebServer, response: ResendRequest): MainActivity {
        // Keys come first, because the app's main request carries the encrypted device id.
        TestCrypto.useTestKeys()
        AppConfig.storagePermissionRequired = false
        // With no host-update URLs, the refused main request cannot send the app looking for
        // another host.
        AppConfig.hostUpdateUrls = emptyList()
        // The base URL is stored before the activity is built, so the splash's main request
        // reaches this server.
        runBlocking { AppDataStoreImpl(RuntimeEnvironment.getApplication()).setBaseUrl(server.url("/api/v4/").toString()) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until any destination other than the splash is current, i.e. the licence answer
        // has been handled.
        waitFor("the licence check") { activity.nav.currentDestination?.id.let { it != null && it != R.id.splashFragment } }
        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        // copy keeps the rest of the state and replaces only mainResponse, which the Live screens
        // then read.
        main.uiState.value = main.uiState.value.copy(mainResponse = response)
        activity.nav.navigate(R.id.action_global_liveFragment)
        idle()
        return activity
    }

    val MainActivity.nav: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    /**
     * Pending transactions and posted tasks run first, so a navigation just requested is applied.
     * The !! fails if the host has no primary fragment.
     */
    fun MainActivity.current(): Fragment {
        supportFragmentManager.executePendingTransactions()
        idle()
        return (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
    }

    /** The row at [index], once the adapter (with its background diff) has laid it out. */
    fun RecyclerView.row(index: Int): View {
        // Scrolling on each attempt asks the RecyclerView to lay out that position;
        // findViewByPosition stays null until it has.
        var row: View? = null
        waitFor("row $index") {
            scrollToPosition(index)
            row = layoutManager!!.findViewByPosition(index)
            row != null
        }
        return row!!
    }

    /** Clicks the keyboard key labelled [label], once the key grid has been filled. */
    fun ZinaKeyboard.press(label: String) {
        // Only the key views currently attached are searched. The label match ignores case, so "a"
        // finds a key shown as "A".
        val keys = binding.keysRecyclerView
        var key: View? = null
        waitFor("key $label") {
            key = (0 until keys.childCount).map { keys.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.keyboardItem).text.toString().equals(label, ignoreCase = true) }
            key != null
        }
        // The click goes to the key's focus_holder child, not the key root.
        key!!.findViewById<View>(R.id.focus_holder).performClick()
        idle()
    }
}
