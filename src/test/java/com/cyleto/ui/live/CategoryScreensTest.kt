/*
 * Drives the live home grid and the category search through the real MainActivity. A local
 * MockWebServer refuses every main request and serves the same four channels for any category URL.
 * setUp starts the server, then LiveTestParts.startLive hands the main view model the categories
 * and opens Live. Each test then reads the grid or search list through the row helpers and ends on
 * the channels screen. channelsArgs checks which navigation arguments the screen received, and
 * listedChannels checks which of the four channels survived the sub-category filter.
 */
package com.cyleto.ui.live

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.model.Category
import app.model.ResendRequest
import app.model.SubCategory
import app.subcategory.InjectableFragment
import com.cyleto.ui.live.LiveTestParts.current
import com.cyleto.ui.live.LiveTestParts.idle
import com.cyleto.ui.live.LiveTestParts.nav
import com.cyleto.ui.live.LiveTestParts.press
import com.cyleto.ui.live.LiveTestParts.row
import com.cyleto.ui.live.LiveTestParts.waitFor
import com.cyleto.ui.live.category.search.CategorySearchFragment
import com.cyleto.ui.live.category.zina.ZinaCategoryFragment
import com.cyleto.ui.live.channels.ChannelsFragment
import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import com.cyleto.zinatv.MainActivity
import com.istar.onlinetv.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress

/**
 * The live home (zinaCategoryFragment) and the category search, with a main response handed to
 * the main view model (the licence check stays in front of the real start): tiles, focus scaling,
 * a tile to its channels, the language dialog, the adult code behind its confirm dialog, and the
 * keyboard search with its sort key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class CategoryScreensTest {
    /**
     * A new server per test instance, started in setUp and shut down in tearDown, so queued state
     * never crosses tests.
     */
    private val server = MockWebServer()
    private lateinit var activity: MainActivity

    private fun url(path: String) = server.url(path).toString()
    /**
     * The first two arguments are the counts the tile shows: id 1 gives "121 channels" and "31
     * time shift". A last argument of 1 ("Languages") is the case that opens the language dialog.
     */
    private fun category(id: Int, name: String, sub: Int) =
        Category(120 + id, 30 + id, url("/live/cat/$id"), "", "", id, name, sub)

    /**
     * Only id and sub vary. The four served channels have subs 5, 7, 7 and 0, which lets each
     * sub-category filter keep a distinct set.
     */
    private fun channel(id: Int, sub: Int) =
        """{"additional":"","channelName":"Ch $id","channelUrl":"http://127.0.0.1/x/","favorite":false,"icon":"","id":$id,
        "language":1,"order":$id,"prefix":"","sub":$sub,"timeShift":"","type":"News","auth":0,"replayDelay":0}"""

    @Before
    fun setUp() {
        // Any /live/cat/ path gets the same body, so the tests tell categories apart only by the
        // URL passed in the arguments.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.startsWith("/api/v4/") -> LiveTestParts.refused()
                request.path!!.startsWith("/live/cat/") -> MockResponse().setBody("[${channel(1, 5)},${channel(2, 7)},${channel(3, 7)},${channel(4, 0)}]")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        activity = LiveTestParts.startLive(
            server, ResendRequest(
                categories = listOf(category(1, "News", 0), category(2, "Languages", 1), category(4, "Arabic TV", 0)),
                subCategories = listOf(SubCategory("", 5, "All"), SubCategory("", 7, "Arabic")),
                adultCategory = category(3, "Adult", 0)
            )
        )
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Fails unless navigation really reached the channels destination, then returns the arguments
     * that fragment was given.
     */
    private fun channelsArgs(): channels.ChannelsFragmentArgs {
        val fragment = activity.current() as ChannelsFragment
        assertEquals(R.id.channelsFragment, activity.nav.currentDestination!!.id)
        return fragment.args
    }

    /** The list fills through the keyboard's 1 s rest and the adapter's background diff. */
    private fun awaitNames(expected: List<String>, names: () -> List<String>) {
        // The list is given 6 s of real time. The first 1.1 s of main-looper time covers the
        // keyboard's 1 s rest before any comparison. Each later pass sleeps 20 ms for the diff
        // thread, then idles the looper 50 ms.
        val end = System.currentTimeMillis() + 6000
        idle(1100)
        while (names() != expected && System.currentTimeMillis() < end) {
            Thread.sleep(20); idle(50)
        }
        assertEquals(expected, names())
    }

    /** The ids of the channels the channels screen lists, once loaded. */
    private fun listedChannels(): List<Int> {
        val fragment = activity.current() as ChannelsFragment
        // Before the adapter exists, reading it throws; runCatching counts that as 0 items and
        // keeps waiting.
        waitFor("the channels") { runCatching { fragment.baseHelper.channelsAdapter.itemCount }.getOrDefault(0) > 0 }
        return fragment.baseHelper.channelsAdapter.channelList.map { it.id }
    }

    /**
     * A getter, so each use looks up the fragment that is current at that moment rather than a
     * stale one.
     */
    private val grid get() = (activity.current() as ZinaCategoryFragment).requireView().findViewById<RecyclerView>(R.id.categoriesList)

    @Test
    fun tilesShowTheCategoriesScaleOnFocusAndOpenTheirChannels() {
        val tile = grid.row(0)
        // Only three tiles: the adult category is held separately and never becomes a tile.
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals("News", tile.findViewById<TextView>(R.id.categoryName).text.toString())
        assertEquals("121 channels", tile.findViewById<TextView>(R.id.channelsCount).text.toString())
        assertEquals("31 time shift", tile.findViewById<TextView>(R.id.timeShiftCount).text.toString())

        tile.requestFocus()
        // Focus scaling runs on the main looper, so 300 ms of looper time must pass before scaleX
        // reaches 1.05.
        idle(300)
        assertEquals(1.05f, tile.scaleX, 0.001f)

        tile.performClick()
        val args = channelsArgs()
        assertEquals("News", args.categoryName)
        assertEquals(url("/live/cat/1"), args.channelsUrl)
        // -1 marks a category opened straight from its tile, without a language pick.
        assertEquals(-1, args.subCategoryId)
    }

    @Test
    fun categoryWithSubCategoriesAsksTheLanguageAndOpensItsChannels() {
        grid.row(1).performClick()
        idle()
        // single() fails if the language dialog is missing or shown twice.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<InjectableFragment>().single()
        val languages = dialog.binding.list
        // Row 0 is "All" (sub 5), so row 1 is "Arabic" (sub 7), whose id becomes the subCategoryId
        // below.
        assertEquals("Arabic", languages.row(1).findViewById<TextView>(R.id.subCategoryName).text.toString())

        languages.row(1).performClick()
        val args = channelsArgs()
        assertEquals("Arabic", args.categoryName)
        assertEquals(url("/live/cat/2"), args.channelsUrl)
        assertEquals(7, args.subCategoryId)
        // The language picked keeps only the channels of that sub-category.
        assertEquals(listOf(2, 3), listedChannels())
    }

    @Test
    fun adultCodeOpensTheAdultCategoryOnlyAfterConfirming() {
        // Key codes 0 to 9 are consecutive, so the digit's offset from '0' added to KEYCODE_0
        // gives the key for that digit.
        fun type(code: String) = code.forEach {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (it - '0')))
        }
        type("1234")
        // 2.1 s of looper time lets the typed digits be acted on. A wrong code must show no dialog
        // at all.
        idle(2100)
        assertEquals(null, ShadowDialog.getLatestDialog())

        type("6699")
        idle(2100)
        // The adult screen is not opened by the code alone; it opens only through this dialog's
        // positive button.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val args = channelsArgs()
        assertEquals("Adult", args.categoryName)
        assertEquals(url("/live/cat/3"), args.channelsUrl)
        assertEquals(0, args.subCategoryId)
        // 0: the channels in no sub-category.
        assertEquals(listOf(4), listedChannels())
    }

    @Test
    fun searchButtonOpensTheKeyboardSearchWhichFiltersSortsAndOpensChannels() {
        (activity.current() as ZinaCategoryFragment).requireView().findViewById<View>(R.id.categorySearch).performClick()
        // The click only schedules the fragment transaction; running it now lets the search
        // fragment become current.
        activity.supportFragmentManager.executePendingTransactions()
        idle()
        val search = activity.current() as CategorySearchFragment
        val keyboard = search.requireView().findViewById<ZinaKeyboard>(R.id.zinaCategorySearchKeyboard)
        val results = keyboard.binding.filterableList
        fun names() = (0 until results.adapter!!.itemCount).map {
            results.row(it).findViewById<TextView>(R.id.searchCategoryName).text.toString()
        }
        // Before typing, all tiles are listed in category order.
        awaitNames(listOf("News", "Languages", "Arabic TV"), ::names)

        keyboard.press("a")
        // The filter ignores case: "Arabic TV" matches "a" through its capital A, and "News" has
        // no "a".
        awaitNames(listOf("Languages", "Arabic TV"), ::names)

        keyboard.binding.sortContainer.performClick()
        // Sorting orders the names: "Arabic TV" before "Languages".
        awaitNames(listOf("Arabic TV", "Languages"), ::names)

        results.row(0).performClick()
        val args = channelsArgs()
        assertEquals("Arabic TV", args.categoryName)
        assertEquals(url("/live/cat/4"), args.channelsUrl)
        // A search result opens like a tile: no language pick, so -1.
        assertEquals(-1, args.subCategoryId)
    }
}
