/*
 * Launches MainActivity against a socket that never answers and writes a successful main response
 * straight into MainViewModel's uiState. The splash then routes to the live category screen, and
 * the panel fills with NavItems.allItems. A loop clicks each item and checks the destination,
 * NavViewModel's selection, the panel's focus settings and whether MainActivityColorSwapper holds
 * a listener. Finally, navigating to the failure screen must block the panel's focus and drop the
 * listener. The listener is a static field, so tearDown clears it to keep it from reaching later
 * tests.
 */
package com.cyleto.zinatv

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.model.Category
import app.model.ResendRequest
import app.ui.nav.NavItems
import colorswap.MainActivityColorSwapper
import com.cyleto.zinatv.ShellTestParts.baseUrl
import com.cyleto.zinatv.ShellTestParts.destination
import com.cyleto.zinatv.ShellTestParts.idle
import com.cyleto.zinatv.ShellTestParts.mainViewModel
import com.cyleto.zinatv.ShellTestParts.navController
import com.cyleto.zinatv.ShellTestParts.waitFor
import com.istar.onlinetv.R
import main.state.ResponseState
import main.state.copy
import nav.QrEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import viewmodel.NavViewModel

/**
 * The side panel after a main response with categories: all items; each item navigates by its global
 * action, is selected there, and the panel shows (tinted on movies and series); full-screen
 * destinations (splash, failure) hide it and keep focus off it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xlarge-land")
class NavigationPanelTest {
    /**
     * Accepts connections but never replies, so no answer from the network competes with the
     * injected one.
     */
    private val server = ShellTestParts.silentServer()

    @After
    fun tearDown() {
        ShellTestParts.finish()
        MainActivityColorSwapper.listener = null
        server.close()
    }

    @Test
    fun eachItemNavigatesAndThePanelFollowsTheDestination() {
        val activity = ShellTestParts.launch(server.baseUrl())
        val navList = activity.findViewById<RecyclerView>(R.id.navigationList)
        val navViewModel = ViewModelProvider(activity)[NavViewModel::class.java]
        assertFalse(navList.isFocusable)
        // Besides being unfocusable, the list blocks its children from taking focus while the
        // splash shows.
        assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, navList.descendantFocusability)

        // status 0 with a ten-character code and one category is the successful answer the splash
        // routes to live.
        val answer = ResendRequest(code = "C0DE123456", codeText = "", status = 0,
            categories = listOf(Category(3, 1, "http://127.0.0.1/live/cat/1", "", "", 1, "News", 0)))
        val main = activity.mainViewModel
        // copy keeps the rest of the state; both fields change in one assignment, so observers see
        // a single consistent state.
        main.uiState.value = main.uiState.value.copy(mainResponse = answer, responseState = ResponseState.Success(answer))
        waitFor { activity.destination == R.id.zinaCategoryFragment && navList.adapter!!.itemCount == NavItems.allItems.size }
        assertEquals(NavItems.allItems.size, navList.adapter!!.itemCount)

        // Each item is clicked from a screen other than its own, and the loop ends back on the
        // live screen.
        for ((item, destination) in listOf(
            QrEncoder.ACCOUNT to R.id.accountFragment,
            QrEncoder.MOVIES to R.id.moviesFragment,
            QrEncoder.SERIES to R.id.seriesFragment,
            QrEncoder.PREFERENCES to R.id.preferencesFragment,
            QrEncoder.ZINA_CATEGORY to R.id.zinaCategoryFragment,
        )) {
            navList.measure(1000, 1000)
            // The list is measured and laid out each round, so the item's view holder exists
            // before the click.
            navList.layout(0, 0, 200, 1000)
            idle()
            // The adapter position is the item's index in NavItems.allItems, which holds while the
            // adapter shows all the items.
            navList.findViewHolderForAdapterPosition(NavItems.allItems.indexOf(item))!!.itemView.findViewById<View>(R.id.navIcon).performClick()
            waitFor { activity.destination == destination }
            assertEquals(destination, activity.destination)
            assertEquals(item, navViewModel.selectedItem.value)
            // On a destination reached from the panel, the list and its children can take focus.
            assertTrue(navList.isFocusable)
            assertEquals(ViewGroup.FOCUS_AFTER_DESCENDANTS, navList.descendantFocusability)
            // Only movies and series leave a colour listener set; every other destination leaves
            // none.
            assertEquals(item == QrEncoder.MOVIES || item == QrEncoder.SERIES, MainActivityColorSwapper.listener != null)
        }

        // Navigates by destination id directly rather than through a panel item.
        activity.navController.navigate(R.id.failureFragment)
        idle()
        assertFalse(navList.isFocusable)
        // Leaving for a full-screen destination also clears a listener that an earlier screen set.
        assertNull(MainActivityColorSwapper.listener)
    }
}
