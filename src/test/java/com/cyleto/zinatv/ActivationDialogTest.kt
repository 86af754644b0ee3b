package com.cyleto.zinatv

import android.app.Application
import android.os.Looper
import androidx.appcompat.widget.AppCompatEditText
import com.istar.onlinetv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.dialog.ActivateAccountDialogFragment
import java.time.Duration

/** The activation dialog hands over the code once 10 characters are typed, then closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationDialogTest {
    @Test
    fun tenCharactersSubmitTheCode() {
        val codes = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ShellHostActivity::class.java).setup().get()
        val dialog = ActivateAccountDialogFragment { codes += it }
        dialog.showSafely(activity.supportFragmentManager)
        dialog.showSafely(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ActivateAccountDialogFragment })

        val input = dialog.dialog!!.findViewById<AppCompatEditText>(R.id.codeInputEditText)
        input.setText("ABCDE1234")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(codes.isEmpty())

        input.setText("ABCDE12345")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(codes.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("ABCDE12345"), codes)
        assertFalse(dialog.isShown)
    }
}
