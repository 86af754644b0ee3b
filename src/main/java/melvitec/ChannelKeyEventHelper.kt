/*
 * Handles remote-control keys for the channel menu, using the ChannelScreen state to decide
 * whether a key is consumed here, acted on directly or passed back to the activity. handleKeyEvent
 * and onVolumeKey fall back to dispatchToActivity, which sets KeyDispatchGuard.isDispatching to
 * true only while the event is re-dispatched. onUserActivity, which onVolumeKey also calls,
 * restarts a 20-second timer that collapses the menus and returns the state to CLEAR. The list's
 * layout manager is cast when the helper is built, so it must already be a LinearLayoutManager.
 */
package melvitec

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MenuState
import dispatch.KeyDispatchGuard
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.Channel
import ui.remote.RemoteKeyAction

class ChannelKeyEventHelper(
    private val binding: MenuState,
    private val screen: ChannelScreen,
    private val channelList: ChannelNumberController,
    private val lifecycle: LifecycleCoroutineScope
) {
    private val audioManager =
        binding.root.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val layoutManager = binding.channelList.layoutManager as LinearLayoutManager
    private var hideJob: Job? = null

    // Hides the menus after 20 seconds unless time shift is shown
    private fun restartHideTimer() {
        hideJob?.cancel()
        hideJob = lifecycle.launch {
            delay(20000)
            if (screen.getState().value != RemoteKeyAction.TIME_SHIFT) {
                binding.channelsAndMenuContainerGroup.visibility = View.GONE
                binding.searchAndTypeGroup.visibility = View.GONE
                screen.hideSearchGroup()
                screen.setState(RemoteKeyAction.CLEAR)
            }
        }
    }

    /**
     * The index is not range-checked beyond the empty case, so callers must pass a valid position;
     * the channel is passed to previewChannel rather than being selected.
     */
    private fun selectChannelAt(list: List<Channel>, index: Int) {
        if (list.isNotEmpty()) {
            val channel = list[index]
            screen.channelAdapter.previewChannel(channel)
        }
    }

    private fun isClearState(): Boolean {
        return screen.getState().value == RemoteKeyAction.CLEAR
    }

    private fun isOpenNumberState(): Boolean {
        return screen.getState().value == RemoteKeyAction.OPEN_NUMBER
    }

    /**
     * When both up and down are true, only up is handled.
     */
    fun handleDpad(up: Boolean, upIndex: Int, down: Boolean, downIndex: Int) {
        val list = screen.channelAdapter.channels
        when {
            up -> selectChannelAt(list, upIndex)
            down -> selectChannelAt(list, downIndex)
        }
    }

    /**
     * In OPEN_NUMBER the event is swallowed and true is returned; otherwise it is re-dispatched to
     * the activity and false is returned, whatever the activity did with it.
     */
    fun dispatchToActivity(activity: Activity, event: KeyEvent): Boolean {
        return if (isOpenNumberState()) {
            true
        } else {
            KeyDispatchGuard.isDispatching = true
            activity.dispatchKeyEvent(event)
            KeyDispatchGuard.isDispatching = false
            false
        }
    }

    fun handleKeyEvent(
        activity: Activity, event: KeyEvent,
        scrollUp: Int, scrollDown: Int
    ): Boolean {
        val pos = screen.channelAdapter.selectedIndex
        // Outside CLEAR and OPEN_NUMBER, when the selected index equals scrollUp and the layout
        // manager's X() check passes, the list jumps to scrollDown. For example, with scrollUp 0
        // and scrollDown 49, a selection at 0 moves to 49 and the key is consumed.
        return when {
            !isClearState() &&
                    !isOpenNumberState() &&
                    pos == scrollUp &&
                    layoutManager.X() -> {
                layoutManager.M0(scrollDown)
                screen.channelAdapter.setSelectedIndex(scrollDown)
                true
            }

            else -> dispatchToActivity(activity, event)
        }
    }

    /**
     * In CLEAR the timer is not restarted, so any pending hide job keeps its original deadline.
     */
    fun onUserActivity() {
        if (screen.getState().value != RemoteKeyAction.CLEAR)
            restartHideTimer()
    }

    fun onVolumeKey(keyCode: Int, activity: Activity, event: KeyEvent): Boolean {
        onUserActivity()
        return when {
            // Volume is changed here only in CLEAR. Keys other than volume up and down map to
            // ADJUST_SAME, which still shows the system volume UI because of FLAG_SHOW_UI.
            isClearState() -> {
                audioManager.adjustVolume(
                    when (keyCode) {
                        KeyEvent.KEYCODE_VOLUME_UP -> AudioManager.ADJUST_RAISE
                        KeyEvent.KEYCODE_VOLUME_DOWN -> AudioManager.ADJUST_LOWER
                        else -> AudioManager.ADJUST_SAME
                    },
                    AudioManager.FLAG_SHOW_UI
                )
                true
            }

            else -> dispatchToActivity(activity, event)
        }
    }

}
