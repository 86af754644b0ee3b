/*
 * Shows SeekToDialog in a bare FragmentActivity, types into its hour, minute and second fields and
 * clicks go. seek() returns the duration text the dialog shows paired with the position handed to
 * the listener, which stays null if the listener is never called. The two tests check the hh:mm:ss
 * conversion, the clamping to the duration and the handling of empty fields.
 */
package com.cyleto.ui.vod

import android.app.Application
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cyleto.ui.vod.player.seek_to.SeekDialogListener
import com.cyleto.ui.vod.player.seek_to.SeekToDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The player's go-to dialog: shows the duration, seeks to hh:mm:ss, never past the end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeekToDialogTest {

    private fun seek(duration: Long, h: String, m: String, s: String): Pair<String, Long?> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Written by the listener; remains null if go never reaches seekTo.
        var sought: Long? = null
        val dialog = SeekToDialog.Builder()
            .vodDuration(duration)
            .seekDialogListener(object : SeekDialogListener {
                override fun seekTo(position: Long) {
                    sought = position
                }
            })
            .build()
        dialog.showDialog(activity.supportFragmentManager)
        // The dialog's view exists only after the pending transaction runs and the main looper
        // idles; without these, requireView() would throw.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val root = dialog.requireView()
        val shown = root.findViewById<TextView>(R.id.videoDuration).text.toString()
        root.findViewById<EditText>(R.id.hour).setText(h)
        root.findViewById<EditText>(R.id.minute).setText(m)
        root.findViewById<EditText>(R.id.second).setText(s)
        root.findViewById<Button>(R.id.go_button).performClick()
        return shown to sought
    }

    @Test
    fun seeksToTypedTimeAndShowsDuration() {
        // 1 h 02 m 05 s is 3600 + 120 + 5 = 3725 s, that is 3 725 000 ms; the 2 h duration of 7
        // 200 000 ms shows as 02:00:00.
        val (shown, sought) = seek(2 * 3600_000L, "1", "02", "05")
        assertEquals("02:00:00", shown)
        assertEquals(3725_000L, sought)
    }

    @Test
    fun clampsToDurationAndTreatsEmptyAsZero() {
        // Empty hour and second count as 0, so the typed time is 5 min = 300 000 ms, which exceeds
        // the 90 000 ms duration and is clamped down to it.
        assertEquals(90_000L, seek(90_000L, "", "5", "").second)
    }
}
