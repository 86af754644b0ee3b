package com.cyleto.ui.live

import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.model.Category
import app.model.ResendRequest
import main.state.copy
import app.model.SubCategory
import app.subcategory.InjectableFragment
import com.cyleto.ui.base.keys.TestCrypto
import com.cyleto.ui.live.category.search.CategorySearchFragment
import com.cyleto.ui.live.category.zina.ZinaCategoryFragment
import com.cyleto.ui.live.channels.ChannelsFragment
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zina.keyboard.ui.ZinaKeyboard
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.time.Duration

/**
 * The live home (zinaCategoryFragment) and the category search, with a main response handed to
 * the main view model (the licence check stays in front of the real start): tiles, focus scaling,
 * a tile to its channels, the language dialog, the adult code behind its confirm dialog, and the
 * keyboard search with its sort key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveTestApp::class, qualifiers = "w960dp-h540dp-land")
class CategoryScreensTest {
    private val server = MockWebServer()
    private lateinit var activity: LiveHostActivity

    private fun url(path: String) = server.url(path).toString()
    private fun category(id: Int, name: String, sub: Int) =
        Category(120 + id, 30 + id, url("/live/cat/$id"), "", "", id, name, sub)

    private fun channel(id: Int, language: Int) =
        """{"additional":"","channelName":"Ch $id","channelUrl":"http://127.0.0.1/x/","favorite":false,"icon":"","id":$id,
        "language":$language,"order":$id,"prefix":"","sub":0,"timeShift":"","type":"News","auth":0,"replayDelay":0}"""

    @Before
    fun setUp() {
        TestCrypto.useTestKeys()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/live/cat/")) MockResponse().setBody("[${channel(1, 5)},${channel(2, 7)},${channel(3, 7)}]")
                else MockResponse().setResponseCode(404)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        activity = Robolectric.buildActivity(LiveHostActivity::class.java).setup().get()
        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        main.uiState.value = main.uiState.value.copy(
            mainResponse = ResendRequest(
                categories = listOf(category(1, "News", 0), category(2, "Languages", 1), category(4, "Arabic TV", 0)),
                subCategories = listOf(SubCategory("", 5, "All"), SubCategory("", 7, "Arabic")),
                adultCategory = category(3, "Adult", 0)
            )
        )
        activity.start(R.id.zinaCategoryFragment, null)
        idle()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Clicks the keyboard key labelled [label], once the key grid has been filled. */
    private fun ZinaKeyboard.press(label: String) {
        val keys = binding.keysRecyclerView
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            val key = (0 until keys.childCount).map { keys.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.keyboardItem).text.toString().equals(label, ignoreCase = true) }
            if (key != null) return key.findViewById<View>(R.id.focus_holder).performClick().let { idle() }
            if (System.currentTimeMillis() > end) throw AssertionError("no key $label")
            Thread.sleep(20)
        }
    }

    /** The row at [index], once the adapter's background diff has delivered it. */
    private fun RecyclerView.row(index: Int): View {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            layoutManager!!.findViewByPosition(index)?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("no row $index")
            Thread.sleep(20)
        }
    }

    private fun channelsArgs(): channels.ChannelsFragmentArgs {
        activity.supportFragmentManager.executePendingTransactions()
        idle()
        assertEquals(R.id.channelsFragment, activity.navController.currentDestination!!.id)
        return (activity.currentFragment() as ChannelsFragment).args
    }

    /** The list fills through the keyboard's 1 s rest and the adapter's background diff. */
    private fun awaitNames(expected: List<String>, names: () -> List<String>) {
        val end = System.currentTimeMillis() + 6000
        idle(1100)
        while (names() != expected && System.currentTimeMillis() < end) {
            Thread.sleep(20); idle(50)
        }
        assertEquals(expected, names())
    }

    private val grid get() = (activity.currentFragment() as ZinaCategoryFragment).requireView().findViewById<RecyclerView>(R.id.categoriesList)

    @Test
    fun tilesShowTheCategoriesScaleOnFocusAndOpenTheirChannels() {
        val tile = grid.row(0)
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals("News", tile.findViewById<TextView>(R.id.categoryName).text.toString())
        assertEquals("121 channels", tile.findViewById<TextView>(R.id.channelsCount).text.toString())
        assertEquals("31 time shift", tile.findViewById<TextView>(R.id.timeShiftCount).text.toString())

        tile.requestFocus()
        idle(300)
        assertEquals(1.05f, tile.scaleX, 0.001f)

        tile.performClick()
        val args = channelsArgs()
        assertEquals("News", args.categoryName)
        assertEquals(url("/live/cat/1"), args.channelsUrl)
        assertEquals(-1, args.subCategoryId)
    }

    @Test
    fun categoryWithSubCategoriesAsksTheLanguageAndOpensItsChannels() {
        grid.row(1).performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<InjectableFragment>().single()
        val languages = dialog.binding.list
        assertEquals("Arabic", languages.row(1).findViewById<TextView>(R.id.subCategoryName).text.toString())

        languages.row(1).performClick()
        val args = channelsArgs()
        assertEquals("Arabic", args.categoryName)
        assertEquals(url("/live/cat/2"), args.channelsUrl)
        assertEquals(7, args.subCategoryId)
        // The language picked keeps only its channels.
        val fragment = activity.currentFragment() as ChannelsFragment
        val end = System.currentTimeMillis() + 8000
        while (runCatching { fragment.baseHelper.channelsAdapter.itemCount }.getOrDefault(0) == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20); idle(10)
        }
        assertEquals(listOf(2, 3), fragment.baseHelper.channelsAdapter.channelList.map { it.id })
    }

    @Test
    fun adultCodeOpensTheAdultCategoryOnlyAfterConfirming() {
        val fragment = activity.currentFragment() as ZinaCategoryFragment
        fun type(code: String) = code.forEach {
            fragment.handleKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (it - '0')), activity)
        }
        type("1234")
        idle(2100)
        assertEquals(null, ShadowDialog.getLatestDialog())

        type("6699")
        idle(2100)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val args = channelsArgs()
        assertEquals("Adult", args.categoryName)
        assertEquals(url("/live/cat/3"), args.channelsUrl)
        assertEquals(0, args.subCategoryId)
    }

    @Test
    fun searchButtonOpensTheKeyboardSearchWhichFiltersSortsAndOpensChannels() {
        (activity.currentFragment() as ZinaCategoryFragment).requireView().findViewById<View>(R.id.categorySearch).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        idle()
        val search = activity.currentFragment() as CategorySearchFragment
        val keyboard = search.requireView().findViewById<ZinaKeyboard>(R.id.zinaCategorySearchKeyboard)
        val results = keyboard.binding.filterableList
        fun names() = (0 until results.adapter!!.itemCount).map {
            results.row(it).findViewById<TextView>(R.id.searchCategoryName).text.toString()
        }
        awaitNames(listOf("News", "Languages", "Arabic TV"), ::names)

        keyboard.press("a")
        awaitNames(listOf("Languages", "Arabic TV"), ::names)

        keyboard.binding.sortContainer.performClick()
        awaitNames(listOf("Arabic TV", "Languages"), ::names)

        results.row(0).performClick()
        val args = channelsArgs()
        assertEquals("Arabic TV", args.categoryName)
        assertEquals(url("/live/cat/4"), args.channelsUrl)
        assertEquals(-1, args.subCategoryId)
    }
}
