/*
 * Unlike the worker tests, this test names no application in @Config, so Robolectric builds the
 * Application from the manifest; the first assertion proves it is App. After setup(), MainActivity
 * must be RESUMED, and its nav host's current destination must already be splashFragment.
 */
package com.istar.onlinetv

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.cyleto.zinatv.App
import com.cyleto.zinatv.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The program's start as Android runs it: the manifest's Application, then the launcher activity on the splash. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationThenMainActivityOnTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination!!.id)
    }
}
