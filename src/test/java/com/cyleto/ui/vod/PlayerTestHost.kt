package com.cyleto.ui.vod

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.datastore.AppDataStoreImpl
import com.cyleto.ui.base.keys.AppKeys
import com.cyleto.ui.base.keys.TestCrypto
import com.cyleto.zinatv.MainActivity
import com.istar.onlinetv.R
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.net.InetAddress
import java.time.Duration

/**
 * The players' tests start the program as it starts (manifest App, MainActivity, the stand-in
 * server refusing the licence: the start ends on the account screen) and then open a player
 * themselves. [media] serves a 100 s VOD playlist (its segments are missing: nothing decodes).
 */
class PlayerTestHost {
    /** Other bodies [media] serves, by path. */
    val routes = mutableMapOf<String, String>()
    private val stub = StubServer().start(0)
    val media = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.endsWith(".m3u8") -> MockResponse().setBody(PLAYLIST)
                request.path in routes -> MockResponse().setBody(routes.getValue(request.path!!))
                else -> MockResponse().setResponseCode(404)
            }
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }
    lateinit var controller: ActivityController<MainActivity>
    lateinit var activity: MainActivity
    lateinit var nav: NavController

    fun start() {
        TestCrypto.useTestKeys()
        AppKeys.VOD_IV = VOD_IV
        AppKeys.VOD_KEY = VOD_KEY
        runBlocking { AppDataStoreImpl(RuntimeEnvironment.getApplication()).setBaseUrl(stub.baseUrl() + "api/v4/") }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        await { nav.currentDestination?.id == R.id.accountFragment }
    }

    fun url(path: String) = media.url(path).toString()

    /** A stream URL as the server sends it: encrypted with the VOD key. */
    fun encrypted(url: String) = TestCrypto.encrypt(url, VOD_IV, VOD_KEY)

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main looper until [done] holds (the player loads on its own threads). */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun stop() {
        // the player is released with its fragment
        controller.pause().stop().destroy()
        idle()
        stub.stop()
        media.shutdown()
    }

    companion object {
        const val VOD_IV = "StubVodIv0000000"
        const val VOD_KEY = "StubVodKey000000"
        val PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:100\n#EXT-X-PLAYLIST-TYPE:VOD\n" +
            "#EXTINF:100.0,\nseg0.ts\n#EXT-X-ENDLIST\n"
    }
}
