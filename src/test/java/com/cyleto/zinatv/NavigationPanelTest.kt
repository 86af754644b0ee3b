package com.cyleto.zinatv

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavigationHelper
import app.ui.nav.NavItems
import app.ui.nav.action.NavigationAction
import colorswap.MainActivityColorSwapper
import com.istar.onlinetv.R
import databinding.MainBinding
import event.NavigationEvent
import nav.QrEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodel.NavViewModel

/** The side navigation panel per destination: shown or hidden, colour listener, selected item, items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "xlarge-land")
class NavigationPanelTest {

    private lateinit var binding: MainBinding

    @After
    fun tearDown() {
        ShellHostActivity.content = null
        MainActivityColorSwapper.listener = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The panel's list is diffed off the main thread: wait until it holds [count] items. */
    private fun waitForItems(count: Int) {
        repeat(100) {
            idle()
            if (binding.navList.adapter!!.itemCount == count) return
            Thread.sleep(10)
        }
    }

    @Test
    fun panelFollowsDestinations() {
        ShellHostActivity.content = { activity ->
            binding = MainBinding.inflate(activity.layoutInflater)
            activity.setContentView(binding.root)
        }
        val activity = Robolectric.buildActivity(ShellHostActivity::class.java).setup().get()
        val navViewModel = ViewModelProvider(activity)[NavViewModel::class.java]
        val clicked = mutableListOf<Int>()
        val helper = NavigationHelper(binding, navViewModel, activity.lifecycleScope) { clicked += it }
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener { _, destination, _ -> navViewModel.setDestination(destination.id) }
        navViewModel.handleAction(NavigationAction.SetItems(NavItems.allItems))
        idle()

        // the start destination (splash) hides the panel and keeps focus off it
        assertEquals(R.id.splashFragment, navController.currentDestination!!.id)
        assertFalse(binding.navList.isFocusable)
        assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, binding.navList.descendantFocusability)

        // movies: panel shown, tinted by the screen's colours, movies item selected
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_movieFragment))
        idle()
        assertTrue(binding.navList.isFocusable)
        assertEquals(ViewGroup.FOCUS_AFTER_DESCENDANTS, binding.navList.descendantFocusability)
        assertSame(helper, MainActivityColorSwapper.listener)
        assertEquals(QrEncoder.MOVIES, navViewModel.selectedItem.value)
        waitForItems(NavItems.allItems.size)
        assertEquals(NavItems.allItems.size, binding.navList.adapter!!.itemCount)

        // settings: shown, no tint, settings selected
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_preferencesFragment))
        idle()
        assertTrue(binding.navList.isFocusable)
        assertNull(MainActivityColorSwapper.listener)
        assertEquals(QrEncoder.PREFERENCES, navViewModel.selectedItem.value)

        // a full-screen destination (all movies) hides it again
        navController.navigate(R.id.action_global_allMoviesFragment, android.os.Bundle().apply { putString("categoryLink", "x") })
        idle()
        assertFalse(binding.navList.isFocusable)
        assertNull(MainActivityColorSwapper.listener)

        // a click on an item hands its title to the activity's handler
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_accountFragment))
        idle()
        binding.navList.measure(1000, 1000)
        binding.navList.layout(0, 0, 200, 1000)
        idle()
        binding.navList.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.navIcon).performClick()
        assertEquals(listOf(R.string.movies), clicked)
        assertEquals(QrEncoder.ACCOUNT, navViewModel.selectedItem.value)
    }

    @Test
    fun backFocusOnPanelRequestsExit() {
        val navViewModel = NavViewModel()
        assertFalse(navViewModel.exitRequested.value)
        navViewModel.sendEvent(NavigationEvent.FocusChanged(true))
        assertTrue(navViewModel.exitRequested.value)
        assertTrue(navViewModel.isNavVisible.value)
        navViewModel.sendEvent(NavigationEvent.FocusChanged(false))
        assertFalse(navViewModel.exitRequested.value)
    }
}
