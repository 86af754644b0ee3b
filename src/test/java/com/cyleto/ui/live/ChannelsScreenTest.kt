/*
 * Runs the live channels screen against a local MockWebServer and checks what it shows, plays and
 * requests. The dispatcher records every request path in paths and answers a category of three
 * channels, a refresh answer, a server time and the favourite calls, while requests under /api/v4/
 * get LiveTestParts.refused(). setUp starts the server before the activity, because the activity
 * is handed the server's URLs. It then sets the static keys, login text, MAC address, favourite
 * URL and cached player URL, so each test starts from the same shared state. Each test opens the
 * screen, waits for loaded(), acts through menus, keys or back, and asserts the played URL read
 * from PlayerLifecycleObserver.cachedUrl.
 */
package com.cyleto.ui.live

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.model.ResendRequest
import com.cyleto.ui.base.keys.AppKeys
import com.cyleto.ui.base.keys.TestCrypto
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import com.cyleto.ui.live.LiveTestParts.current
import com.cyleto.ui.live.LiveTestParts.idle
import com.cyleto.ui.live.LiveTestParts.nav
import com.cyleto.ui.live.LiveTestParts.press
import com.cyleto.ui.live.LiveTestParts.row
import com.cyleto.ui.live.LiveTestParts.waitFor
import com.cyleto.ui.live.channels.ChannelsFragment
import com.cyleto.ui.live.channels.player.PlayerLifecycleObserver
import com.cyleto.ui.live.utils.ChannelsFragmentState
import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import com.cyleto.zinatv.MainActivity
import com.istar.onlinetv.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import texts.TextHolderImpl
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live channels screen (ChannelsFragment, reached by the app's navigation graph) against a
 * local server: the category's channels sorted by order, the first one playing from its decrypted
 * URL, the menu (type filter, search through the keyboard, favourites on the server and the
 * favourites list, time shift from the server time), zapping with the remote, a typed channel
 * number, back, deep links and the server's refresh answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class ChannelsScreenTest {
    /**
     * Answers every request the screen makes; its port is picked when it starts, so URLs come from
     * url() rather than fixed strings.
     */
    private val server = MockWebServer()
    /**
     * The server's threads append while the test thread reads, which is why a copy-on-write list
     * is used; tests search it to learn which requests were sent and with which query.
     */
    private val paths = CopyOnWriteArrayList<String>()
    private lateinit var activity: MainActivity

    private fun url(path: String) = server.url(path).toString()
    /**
     * Encrypts with a fixed IV and key, giving the encrypted form the server would send for a
     * channel's prefix and time-shift link.
     */
    private fun enc(plain: String) = TestCrypto.encrypt(plain, "StubChIvA1B2C3D4", "StseWwQxL2M1C2R0")

    /**
     * channelUrl is plain and prefix is the encrypted "index.m3u8", so channel 12 is expected to
     * play url("/media/live/12/") + "index.m3u8". The time-shift link is encrypted with
     * CURRENT_TIME and TIME left in its query for the screen to replace.
     */
    private fun channel(id: Int, order: Int, type: String, name: String) =
        """{"additional":"","channelName":"$name","channelUrl":"${url("/media/live/$id/")}","favorite":false,"icon":"",
        "id":$id,"language":1,"order":$order,"prefix":"${enc("index.m3u8")}","sub":0,
        "timeShift":"${enc(url("/media/timeshift/$id/index.m3u8") + "?start=CURRENT_TIME&duration=TIME")}",
        "type":"$type","auth":0,"replayDelay":0}"""

    @Before
    fun setUp() {
        // Records the path before routing, so even the refused and 404 requests show up in paths.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                return when {
                    request.path!!.startsWith("/api/v4/") -> LiveTestParts.refused()
                    // The channels arrive with orders 3, 1 and 2, so sorting by order must give
                    // ids 12, 13, 11.
                    request.path == "/live/cat/1" -> MockResponse().setBody(
                        "[${channel(11, 3, "News", "Zee News")},${channel(12, 1, "Sport", "Kass")},${channel(13, 2, "News", "Nile")}]"
                    )
                    // The header action "refresh" on this answer is what the refresh test relies
                    // on.
                    request.path == "/live/cat/9" ->
                        MockResponse().setBody("""{"keyStatus":0,"message":"expired"}""").addHeader("action", "refresh")
                    // With recordTime 300, this time of 1000 is expected to give start=700 (1000 −
                    // 300) and duration=300 in the time-shift URL.
                    request.path == "/time" -> MockResponse().setBody("""{"time":1000}""")
                    // Both /fav/add and /fav/delete get the same success body.
                    request.path!!.startsWith("/fav/") -> MockResponse().setBody("""{"message":"ok","status":1}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Port 0 lets the system choose a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // The time URL, recordTime 300 and favourite URL handed here are the ones the time-shift
        // and favourite tests read back.
        activity = LiveTestParts.startLive(server, ResendRequest(getTime = url("/time"), recordTime = 300, favoriteUrl = url("/fav/")))
        AppKeys.CHANNEL_IV = "StubChIv"
        AppKeys.CHANNEL_KEY = "StubChKy"
        // the login key a successful login would have stored (encrypted, as the server sends it)
        TextHolderImpl(activity).text = TestCrypto.encrypt(TestCrypto.LOGIN_PLAIN, TestCrypto.LOGIN_IV, TestCrypto.LOGIN_KEY)
        // This value must come back as the macAddress query parameter of the favourite request.
        AppConstants.macAddress = "00:11:22:33:44:55"
        AppConstants.favoriteUrl = url("/fav/")
        // cachedUrl is static and outlives a test, so it is cleared here; otherwise a stale URL
        // could satisfy a later assertion.
        PlayerLifecycleObserver.cachedUrl = null
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * subCategoryId -1 and the category name "News" are what the screen shows and reads; the
     * deep-link test passes the same four arguments inside a URI instead.
     */
    private fun args(url: String, fromDeepLink: Boolean = false) =
        bundleOf("categoryName" to "News", "channelsUrl" to url, "subCategoryId" to -1, "isFromDeepLink" to fromDeepLink)

    /** Opens the channels screen over the categories grid, as a tile click does. */
    private fun openChannels(path: String = "/live/cat/1"): ChannelsFragment {
        activity.nav.navigate(R.id.action_global_channelsFragment, args(url(path)))
        return activity.current() as ChannelsFragment
    }

    /**
     * The adapter of the main channel list, whose channelList is the filtered and sorted list on
     * screen.
     */
    private val ChannelsFragment.channels get() = baseHelper.channelsAdapter
    private fun ChannelsFragment.view(id: Int): View = requireView().findViewById(id)

    /**
     * Idles after the click, so the work the click posts on the main looper has run before the
     * caller asserts.
     */
    private fun RecyclerView.clickItem(index: Int, childId: Int? = null) {
        val row = row(index)
        (if (childId == null) row else row.findViewById(childId)).performClick()
        idle()
    }

    /**
     * Menu rows by index as the tests use them: 0 Search, 1 Type, 2 add or remove favourite, 3
     * favourites list, 4 time shift, 7 stats.
     */
    private fun ChannelsFragment.menu(index: Int) =
        (view(R.id.menuItemList) as RecyclerView).clickItem(index, R.id.menuItemButton)

    /**
     * Reading the adapter may throw before the screen has set it up, which counts as an empty list
     * here.
     */
    private fun ChannelsFragment.loaded(): ChannelsFragment {
        waitFor("the channel list") { runCatching { channels.itemCount }.getOrDefault(0) > 0 }
        // The first channel plays 350 ms later; the channel key is derived meanwhile on another thread.
        repeat(8) { Thread.sleep(30); idle(50) }
        return this
    }

    @Test
    fun listOfTheCategorySortedByOrderAndFirstChannelPlaysItsDecryptedUrl() {
        // Every test begins this way, so the first channel by order is already playing when it
        // acts.
        val fragment = openChannels().loaded()

        // Orders 1, 2 and 3 belong to ids 12, 13 and 11.
        assertEquals(listOf(12, 13, 11), fragment.channels.channelList.map { it.id })
        assertEquals("3 channels", (fragment.view(R.id.channelsCount) as TextView).text.toString())
        assertEquals("News", (fragment.view(R.id.categoryLanguage) as TextView).text.toString())
        assertEquals(url("/media/live/12/") + "index.m3u8", PlayerLifecycleObserver.cachedUrl)
        assertTrue(paths.contains("/live/cat/1"))
    }

    @Test
    fun typeMenuFiltersTheListByChannelType() {
        val fragment = openChannels().loaded()

        fragment.menu(1) // Type
        val types = fragment.view(R.id.channelItemTypeList) as RecyclerView
        assertEquals(View.VISIBLE, types.visibility)
        // With the sorted list Sport (12), News (13), News (11), the expected entries are All,
        // Sport, News, so index 2 below is News.
        assertEquals(listOf("All", "Sport", "News"), (0 until types.adapter!!.itemCount).map {
            (types.layoutManager!!.findViewByPosition(it) as TextView).text.toString()
        })
        types.clickItem(2)

        // Channel 12 drops out and the two News channels keep their sorted order.
        assertEquals(listOf(13, 11), fragment.channels.channelList.map { it.id })
        types.clickItem(0)
        assertEquals(3, fragment.channels.itemCount)
    }

    @Test
    fun searchTypedOnTheKeyboardFiltersChannelsAndAResultPlays() {
        val fragment = openChannels().loaded()

        fragment.menu(0) // Search
        val keyboard = fragment.view(R.id.channelsSearchKeyboard) as ZinaKeyboard
        assertEquals(View.VISIBLE, keyboard.visibility)
        // "n" appears in Nile and Zee News but not in Kass, so two results are expected.
        keyboard.press("n")
        idle(1100)

        val results = fragment.baseHelper.searchChannelsAdapter
        waitFor("the search results") { results.itemCount == 2 }
        assertEquals(listOf("Nile", "Zee News"), results.channelList.map { it.channelName })
        // Result 1 is Zee News, id 11, so its stream must become the cached URL.
        keyboard.binding.filterableList.clickItem(1, R.id.channelNameContainer)
        idle(400)
        assertEquals(url("/media/live/11/") + "index.m3u8", PlayerLifecycleObserver.cachedUrl)
        assertEquals(View.GONE, keyboard.visibility)
    }

    @Test
    fun favouriteMenuAddsOnTheServerAndTheFavouriteListShowsOnlyFavourites() {
        val fragment = openChannels().loaded()

        fragment.menu(2) // Add to favourites (current channel: the first)
        waitFor("the favourite request") { paths.any { it.startsWith("/fav/add") } }
        val add = server.url(paths.first { it.startsWith("/fav/add") })
        // Channel 12 is the one playing, since it comes first by order.
        assertEquals("12", add.queryParameter("contentID"))
        assertEquals("live", add.queryParameter("app"))
        assertEquals("00:11:22:33:44:55", add.queryParameter("macAddress"))
        // Only checks the form of the hash, 32 lowercase hex characters, not its value.
        assertTrue(add.queryParameter("hash")!!.matches(Regex("[0-9a-f]{32}")))
        assertTrue(fragment.channels.channelList.first().favorite)

        // The same menu row toggles: the first press keeps only favourites (12), the second shows
        // all three again.
        fragment.menu(3) // Favourites list
        assertEquals(listOf(12), fragment.channels.channelList.map { it.id })
        fragment.menu(3)
        assertEquals(3, fragment.channels.itemCount)

        // The current channel is now a favourite, so the same row must send a delete.
        fragment.menu(2) // remove again
        waitFor("the delete request") { paths.any { it.startsWith("/fav/delete") } }
    }

    @Test
    fun favouriteMenuAddsThePlayingChannelThatATypeFilterHides() {
        val fragment = openChannels().loaded()

        fragment.menu(1) // Type
        (fragment.view(R.id.channelItemTypeList) as RecyclerView).clickItem(2) // News: the playing Sport channel (12) is not listed
        fragment.menu(2) // Add to favourites
        waitFor("the favourite request") { paths.any { it.startsWith("/fav/") } }
        val request = server.url(paths.first { it.startsWith("/fav/") })
        assertEquals("/fav/add", request.encodedPath)
        assertEquals("12", request.queryParameter("contentID"))
    }

    @Test
    fun timeShiftPlaysTheDecryptedLinkWithServerTimeAndRecordTime() {
        val fragment = openChannels().loaded()

        fragment.menu(4) // Time shift
        waitFor("the time shift stream") { PlayerLifecycleObserver.cachedUrl?.contains("timeshift") == true }

        // Worked case: server time 1000 and recordTime 300 give start=700 and duration=300.
        assertEquals(url("/media/timeshift/12/index.m3u8") + "?start=700&duration=300", PlayerLifecycleObserver.cachedUrl)
        assertEquals(ChannelsFragmentState.TIME_SHIFT, fragment.baseHelper.fragmentState.value)
        assertTrue(paths.contains("/time"))
    }

    @Test
    fun showStatsTogglesThePlayerStatistics() {
        val fragment = openChannels().loaded()
        val stats = fragment.view(R.id.overlayView) as TextView

        fragment.menu(7) // Show stats
        assertEquals(View.VISIBLE, stats.visibility)
        assertTrue(stats.text.startsWith("VideoStatistics"))
        fragment.menu(7)
        assertEquals(View.GONE, stats.visibility)
    }

    @Test
    fun remoteZapsInTheClearedScreenAndBackReopensTheListThenLeaves() {
        val fragment = openChannels().loaded()
        val state = fragment.baseHelper.fragmentState

        // OK on the playing row hides the list.
        (fragment.view(R.id.channelListRecyclerView) as RecyclerView).clickItem(0, R.id.channelNameContainer)
        assertEquals(ChannelsFragmentState.CLEAR, state.value)

        // Up from channel 12, first in the list, plays 13, the next one.
        activity.dispatchKeyEvent(key(KeyEvent.KEYCODE_DPAD_UP))
        idle(400)
        assertEquals(url("/media/live/13/") + "index.m3u8", PlayerLifecycleObserver.cachedUrl)
        // Down twice from the second channel wraps past the first to the last one.
        activity.dispatchKeyEvent(key(KeyEvent.KEYCODE_DPAD_DOWN))
        activity.dispatchKeyEvent(key(KeyEvent.KEYCODE_DPAD_DOWN))
        idle(400)
        assertEquals(url("/media/live/11/") + "index.m3u8", PlayerLifecycleObserver.cachedUrl)

        // The first back only reopens the list and stays on the channels screen; the second leaves
        // it for the categories grid.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(ChannelsFragmentState.OPEN_LIST, state.value)
        assertEquals(R.id.channelsFragment, activity.nav.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.zinaCategoryFragment, activity.nav.currentDestination!!.id)
    }

    @Test
    fun typedNumberPlaysItsChannelAndAnEntryLeftUnfinishedIsForgotten() {
        // "2" typed, then the screen is left before the countdown ends
        openChannels().loaded()
        // The entry is left unfinished: only 100 ms pass before the screen is popped.
        activity.dispatchKeyEvent(key(KeyEvent.KEYCODE_2))
        idle(100)
        activity.nav.popBackStack()
        idle()

        // on a new channels screen "3" alone plays the third channel by order
        openChannels().loaded()
        activity.dispatchKeyEvent(key(KeyEvent.KEYCODE_3))
        // the 3 s countdown, then the chosen channel plays 350 ms later
        idle(3900)
        // Channel 11 is third by order, so the earlier unfinished "2" must not have joined this
        // entry.
        assertEquals(url("/media/live/11/") + "index.m3u8", PlayerLifecycleObserver.cachedUrl)
    }

    @Test
    fun deepLinkOpensTheChannelsWithItsArgumentsAndBackClosesTheApp() {
        // The URL is encoded so its slashes stay inside one path segment; the segments carry
        // category, list URL, subCategoryId and the deep-link flag.
        activity.nav.navigate(Uri.parse("zina://channels/Sport/${Uri.encode(url("/live/cat/1"))}/-1/true"))
        val fragment = (activity.current() as ChannelsFragment).loaded()

        assertEquals("Sport", fragment.args.categoryName)
        assertEquals(url("/live/cat/1"), fragment.args.channelsUrl)
        assertEquals(-1, fragment.args.subCategoryId)
        assertTrue(fragment.args.isFromDeepLink)
        // A screen opened from a deep link has nothing behind it, so back is expected to finish
        // the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refreshAnswerAsksTheMainViewModelForANewLogin() {
        // Startup has already sent requests under /api/v4/, so a new login is detected by the
        // count rising above this value.
        val logins = paths.count { it.startsWith("/api/v4/") }
        val fragment = openChannels("/live/cat/9")
        waitFor("the refresh message") { (fragment.view(R.id.pressOkToContinue) as TextView).text.toString() == "refresh" }

        waitFor("a new main request") { paths.count { it.startsWith("/api/v4/") } > logins }
    }

    /**
     * Only the ACTION_DOWN event is sent; no matching key-up follows.
     */
    private fun key(code: Int) = KeyEvent(KeyEvent.ACTION_DOWN, code)
}
