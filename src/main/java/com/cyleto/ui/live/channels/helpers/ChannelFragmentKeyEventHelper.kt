/*
 * Maps remote-control key presses on the channels screen to actions that depend on the fragment
 * state held by baseHelper. With the screen clear, up and down zap through channels, left and
 * right change the volume, and center opens the channel list. With the list or number entry open,
 * keys move through menus, wrap the list at its edges, or are passed on to the activity. Digit
 * keys feed skipToNumberHelper. Nearly every handler first restarts a shared coroutine timer, so
 * the list hides itself after a stretch with no key presses.
 */
package com.cyleto.ui.live.channels.helpers

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.model.Channel
import com.cyleto.ui.base.utils.key_event.KeyEventHandler
import com.cyleto.ui.base.utils.key_event.KeyEventHelper
import com.cyleto.ui.live.databinding.FragmentChannlesBinding
import com.cyleto.ui.live.utils.ChannelsFragmentState

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChannelFragmentKeyEventHelper(
    private val binding: FragmentChannlesBinding,
    private val baseHelper: BaseChannelsFragmentHelper,
    private val skipToNumberHelper: SkipToNumberHelper,
    private val lifecycleScope: LifecycleCoroutineScope
) : KeyEventHelper {

    /**
     * Taken from the root view's context once, at construction, and used only for volume changes
     * in the clear state.
     */
    private val audioManager: AudioManager =
        binding.root.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * The cast requires the recycler view to have a LinearLayoutManager already attached when this
     * helper is built; otherwise construction throws ClassCastException.
     */
    private val layoutManager = binding
        .channelListRecyclerView
        .layoutManager as LinearLayoutManager

    /**
     * Holds the single pending auto-hide coroutine, so starting a new one can cancel the old one
     * first.
     */
    private var hideListJob: Job? = null

    override fun handlePageUpClicked(event: KeyEvent, activity: Activity): Boolean {
        restartHideListJob()
        // Paging through menus only makes sense while a list or menu is shown; in the clear and
        // number-entry states the key goes to the shared fallback.
        return if (fragmentStateIsClear() || fragmentStateIsOpenNumberState()) {
            handleDpadClickOnOpenNumberState(activity, event)
        } else {
            baseHelper.handlePrevMenuItemClick()
            true
        }
    }

    override fun handlePageDownClicked(event: KeyEvent, activity: Activity): Boolean {
        restartHideListJob()
        return if (fragmentStateIsClear() || fragmentStateIsOpenNumberState()) {
            handleDpadClickOnOpenNumberState(activity, event)
        } else {
            baseHelper.handleNextMenuItemClick()
            true
        }
    }

    override fun handleDpadRightClicked(event: KeyEvent, activity: Activity): Boolean {
        return adjustVolume(AudioManager.ADJUST_RAISE, activity, event)
    }

    override fun handleDpadLeftClicked(event: KeyEvent, activity: Activity): Boolean {
        return adjustVolume(AudioManager.ADJUST_LOWER, activity, event)
    }

    private fun adjustVolume(
        volumeDirection: Int,
        activity: Activity,
        event: KeyEvent
    ): Boolean {
        restartHideListJob()
        // The volume is changed only on a clear screen, so the arrows stay free for moving around
        // inside open lists; FLAG_SHOW_UI shows the system volume bar.
        return if (fragmentStateIsClear()) {
            audioManager.adjustVolume(volumeDirection, AudioManager.FLAG_SHOW_UI)
            true
        } else {
            handleDpadClickOnOpenNumberState(activity, event)
        }
    }

    override fun handleDpadUpClicked(event: KeyEvent, activity: Activity): Boolean {
        restartHideListJob()
        // Becomes -1 for an empty adapter; the isNotEmpty check in
        // findChannelAndInvokeClickListener keeps that from indexing the list.
        val lastIndex = baseHelper.channelsAdapter.itemCount - 1
        return if (fragmentStateIsClear()) {
            // On a clear screen, up selects the next channel, moving to a higher position.
            goToNextChannel(lastIndex)
        } else {
            // Passing 0 as the edge and lastIndex as the target means that up on the first row
            // jumps to the last row.
            handleDpadDownOrUpFromEdges(activity, event, 0, lastIndex)
        }
    }

    override fun handleDpadDownClicked(event: KeyEvent, activity: Activity): Boolean {
        restartHideListJob()
        val lastIndex = baseHelper.channelsAdapter.itemCount - 1
        return if (fragmentStateIsClear()) {
            goToPrevChannel(lastIndex)
        } else {
            // Down on the last row jumps back to row 0.
            handleDpadDownOrUpFromEdges(activity, event, lastIndex, 0)
        }
    }

    /**
     * The selection wraps around: with 10 channels, lastItemPosition is 9, so from position 9 the
     * next position is 10, which fails the check and opens channel 0 instead.
     */
    private fun goToNextChannel(lastItemPosition: Int): Boolean {
        val nextChannelPosition =
            baseHelper.channelsAdapter.currentPosition + 1

        return goToChannel(
            validChannelPositionCondition = nextChannelPosition <= lastItemPosition,
            nextChannelPosition = nextChannelPosition,
            invalidChannelPositionCondition = nextChannelPosition > lastItemPosition,
            invalidPositionPlaceholder = 0
        )
    }

    /**
     * From position 0 the result is -1, so the channel at lastItemPosition is opened instead.
     */
    private fun goToPrevChannel(lastItemPosition: Int): Boolean {
        val nextChannelPosition =
            baseHelper.channelsAdapter.currentPosition - 1

        return goToChannel(
            validChannelPositionCondition = nextChannelPosition >= 0,
            nextChannelPosition = nextChannelPosition,
            invalidChannelPositionCondition = nextChannelPosition < 0,
            invalidPositionPlaceholder = lastItemPosition
        )
    }

    private fun goToChannel(
        validChannelPositionCondition: Boolean,
        nextChannelPosition: Int,
        invalidChannelPositionCondition: Boolean,
        invalidPositionPlaceholder: Int
    ): Boolean {
        val channelList = baseHelper.channelsAdapter.channelList
        when {
            validChannelPositionCondition -> {
                findChannelAndInvokeClickListener(channelList, nextChannelPosition)
            }
            invalidChannelPositionCondition -> {
                findChannelAndInvokeClickListener(channelList, invalidPositionPlaceholder)
            }
        }
        // The key is always reported as handled, even when the list is empty and nothing was
        // opened.
        return true
    }

    private fun findChannelAndInvokeClickListener(
        channelList: List<Channel>,
        channelPosition: Int
    ) {
        if (channelList.isNotEmpty()) {
            val nextChannel = channelList[channelPosition]
            baseHelper.channelsAdapter.invokeChannelClickedListener(nextChannel)
        }
    }

    override fun handleDpadCenterClicked(event: KeyEvent, activity: Activity): Boolean {
        restartHideListJob()
        return when {
            fragmentStateIsOpenNumberState() -> scrollToChosenNumber()
            fragmentStateIsClear() -> {
                // restartHideListJob above does nothing in the clear state, so the timer has to be
                // started here before the list is shown.
                beginHideListJob()
                baseHelper.showChannelsList()
            }
            else -> {
                KeyEventHandler.activityDispatchKeyEvent(activity, event)
            }
        }
    }

    override fun handleDpadNumbersClicked(event: KeyEvent, activity: Activity): Boolean {
        restartHideListJob()
        // The key's display label, for example "7", is passed as a one-character string.
        val numberClicked = event.displayLabel.toString()
        skipToNumberHelper.handleNumberEntry(numberClicked)
        return true
    }

    override fun handleActivityDispatchKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        return KeyEventHandler.activityDispatchKeyEvent(activity, event)
    }

    /**
     * Public so other code can extend the timeout, for example on touch or focus changes; it never
     * starts a timer while the screen is already clear.
     */
    fun restartHideListJob() {
        if (baseHelper.fragmentState.value != ChannelsFragmentState.CLEAR) {
            beginHideListJob()
        }
    }

    private fun beginHideListJob() {
        hideListJob?.cancel()
        hideListJob = hideListAfterDelay()
    }

    private fun hideListAfterDelay(): Job {
        return lifecycleScope.launch {
            delay(HIDE_LIST_DELAY)
            // Nothing is hidden while time shift is active, so the time-shift controls are not
            // closed by the timeout.
            if (!fragmentStateIsTimeShift()) {
                hideOpenItems()
            }
        }
    }

    private fun hideOpenItems() {
        binding.channelsAndMenuContainerGroup.visibility = View.GONE
        binding.searchAndTypeGroup.visibility = View.GONE
        baseHelper.closeOpenedMenus()
        // Resetting to CLEAR is what lets the clear-state branches in the handlers above (zapping,
        // volume) take effect again.
        baseHelper.setChannelFragmentState(ChannelsFragmentState.CLEAR)
    }

    private fun handleDpadDownOrUpFromEdges(
        activity: Activity,
        event: KeyEvent,
        currentFocusedPosition: Int,
        destinationPosition: Int
    ): Boolean {
        val focusedPosition = baseHelper.channelsAdapter.currentFocusedPosition
        // The wrap applies only when the list row at the edge has focus; any other press falls
        // through so the normal focus search can move one row.
        return when {
            (fragmentStateIsClear() || fragmentStateIsOpenNumberState()).not() &&
                    focusedPosition == currentFocusedPosition && layoutManager.hasFocus() -> {
                layoutManager.scrollToPosition(destinationPosition)
                baseHelper.channelsAdapter.currentFocusedPosition = destinationPosition
                true
            }
            else -> {
                handleDpadClickOnOpenNumberState(activity, event)
            }
        }
    }

    private fun scrollToChosenNumber(): Boolean {
        // Confirms the typed number by scrolling to the channel it chose; the reset call on
        // skipToNumberHelper then runs.
        skipToNumberHelper.scrollToCurrentChannelPosition()
        skipToNumberHelper.resetSkipToNumberJob()
        return true
    }

    private fun fragmentStateIsOpenNumberState(): Boolean {
        return baseHelper.fragmentState.value == ChannelsFragmentState.OPEN_NUMBER
    }

    private fun fragmentStateIsOpenListState(): Boolean {
        return baseHelper.fragmentState.value == ChannelsFragmentState.OPEN_LIST
    }

    private fun fragmentStateIsClear(): Boolean {
        return baseHelper.fragmentState.value == ChannelsFragmentState.CLEAR
    }

    private fun fragmentStateIsTimeShift(): Boolean {
        return baseHelper.fragmentState.value == ChannelsFragmentState.TIME_SHIFT
    }

    /**
     * In number entry, arrow and page keys are consumed and do nothing, so they cannot move focus
     * away while digits are typed; in every other state they go to the activity's default
     * dispatch.
     */
    private fun handleDpadClickOnOpenNumberState(
        activity: Activity,
        event: KeyEvent
    ) = if (fragmentStateIsOpenNumberState()) {
        true
    } else {
        KeyEventHandler.activityDispatchKeyEvent(activity, event)
    }

    companion object {
        /**
         * 20000 milliseconds, which is 20 seconds without a key press before the lists hide.
         */
        private const val HIDE_LIST_DELAY = 20000L
    }
}
