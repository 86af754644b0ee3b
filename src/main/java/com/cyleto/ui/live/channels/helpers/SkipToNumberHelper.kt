/*
 * Turns digit entry into a delayed channel jump. Each digit is appended to a buffer and shown
 * together with the name of the matching channel, and a 3 second timer restarts. If the timer
 * expires with no further digit, the overlay is hidden, the fragment state returns to what it was
 * before entry began, and the channel at that 1-based number is dispatched through the main
 * adapter's click listener. A separate job fills a progress bar while waiting. The saved previous
 * state is held in the companion object, so every instance shares it.
 */
package com.cyleto.ui.live.channels.helpers

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.model.Channel
import com.cyleto.ui.live.R
import com.cyleto.ui.live.databinding.FragmentChannlesBinding
import com.cyleto.ui.live.utils.ChannelsFragmentState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SkipToNumberHelper(
    private val baseHelper: BaseChannelsFragmentHelper,
    private val coroutineScope: LifecycleCoroutineScope
) {
    companion object {
        /**
         * The wait after the last digit before jumping; it restarts on every digit.
         */
        private const val SKIP_TO_CHANNEL_DELAY = 3000L
        /**
         * With 31 steps of 3.45 every 100 ms, the bar passes 100 after 29 steps (about 2.9 s),
         * close to SKIP_TO_CHANNEL_DELAY.
         */
        private const val PROGRESS_INCREMENT_VALUE = 3.45f
        private const val PROGRESS_INCREMENT_DELAY = 100L

        // Be default Open-List should be in-use,
        // but the previous fragment state has to remembered
        // to be able to toggle between the current and previous State
        private var previousFragmentState = ChannelsFragmentState.OPEN_LIST
    }

    /** The digits typed so far; each helper (each channels view) starts with none. */
    private var currentNumber: StringBuffer = StringBuffer()
    private var skipToNumberJob: Job? = null
    private var progressJob: Job? = null
    private var currentChannel: Channel? = null
    /**
     * Zero-based index derived from the typed number.
     */
    private var numberPosition = 0

    private val binding: FragmentChannlesBinding = baseHelper.binding

    fun handleNumberEntry(numberEntry: String) {
        checkAndSetFragmentStateToOpenNumber()
        setNumberGroupVisibility(true)

        // Handle the Number to be set as channel selection
        skipToNumberJob?.cancel()
        // Cancelling the old job during its delay means its reset and jump never run. Digits
        // therefore keep accumulating until one job outlasts the full delay.
        skipToNumberJob = coroutineScope.launch {
            appendToNumberEntry(numberEntry)
            setChannelNumber(currentNumber.toString())
            // Numbers are 1-based: "1" then "2" gives "12" and index 11. "0" gives -1, which falls
            // outside the list and shows the not-found text.
            numberPosition = currentNumber.toString().toInt() - 1
            val channelList = baseHelper.channelsAdapter.channelList
            currentChannel = checkIfCurrentChannelExistAndReturnIt(
                numberPosition,
                channelList
            )
            initProgress()
            delay(SKIP_TO_CHANNEL_DELAY)

            // At the end
            resetNumberGroup()
            // The reset runs first, so the earlier fragment mode is back before the channel is
            // played.
            scrollToCurrentChannelPosition()
        }
    }

    /**
     * Cancels a pending jump without playing anything; the last looked-up channel stays in
     * currentChannel.
     */
    fun resetSkipToNumberJob() {
        skipToNumberJob?.cancel()
        resetNumberGroup()
    }

    /**
     * Does nothing when the last number matched no channel.
     */
    fun scrollToCurrentChannelPosition() {
        currentChannel?.let {
            // Invoke the Channel Click Listener to
            // handle Stream-Playback for selected Channel
            baseHelper.channelsAdapter.invokeChannelClickedListener(it)
        }
    }

    private fun resetNumberGroup() {
        // Emptying the buffer makes the next digit start a new number.
        currentNumber.delete(0, currentNumber.length)
        setNumberGroupVisibility(false)

        // Toggle back to the previous fragment mode again
        baseHelper.setChannelFragmentState(
            previousFragmentState
        )
    }

    private fun setChannelNumber(currentNumber: String) {
        binding.channelNumber.text = currentNumber
    }

    private fun checkIfCurrentChannelExistAndReturnIt(
        numberPosition: Int,
        channelList: List<Channel>
    ): Channel? {
        // Cleared first so that a not-found number never leaves the earlier channel selected.
        currentChannel = null
        val channel: Channel? = if (
            numberPosition >= 0 && numberPosition < channelList.size
        ) {
            val foundChannel = channelList[numberPosition]
            setChannelName(foundChannel.channelName)
            foundChannel
        } else {
            val channelNotFound: String =
                binding.root.context.getString(
                    R.string.channel_not_found
                )
            setChannelName(channelNotFound)
            null
        }
        return channel
    }

    private fun setChannelName(channelName: String) {
        binding.channelName.text = channelName
    }

    private fun appendToNumberEntry(numberEntry: String) {
        // Caps the buffer at 7 digits, which keeps toInt within Int range. Extra digits are
        // dropped but still restart the timer.
        if (currentNumber.length < 7) {
            currentNumber.append(numberEntry)
        }
    }

    private fun setNumberGroupVisibility(isVisible: Boolean) {
        when (isVisible) {
            true -> binding.channelNumberGroup.visibility = View.VISIBLE
            false -> binding.channelNumberGroup.visibility = View.GONE
        }
    }

    private fun checkAndSetFragmentStateToOpenNumber() {
        // The state is saved only on the first digit; later digits arrive in OPEN_NUMBER and must
        // not overwrite the saved state with OPEN_NUMBER itself.
        if (baseHelper.fragmentState.value !=
            ChannelsFragmentState.OPEN_NUMBER
        ) {
            previousFragmentState =
                baseHelper.fragmentState.value

            // Set current fragment state to Open-Number
            baseHelper.setChannelFragmentState(
                ChannelsFragmentState.OPEN_NUMBER
            )
        }
    }

    private fun initProgress() {
        var progressValue = 0f
        setProgressBarValue(0f)

        // A new digit restarts the bar from zero instead of running two fills at once.
        progressJob?.cancel()
        progressJob = coroutineScope.launch {
            for (i in 0..30) {
                delay(PROGRESS_INCREMENT_DELAY)
                progressValue += PROGRESS_INCREMENT_VALUE
                setProgressBarValue(progressValue)
            }
        }
    }

    fun setProgressBarValue(progress: Float) {
        binding.channelNumberProgress.progress = progress.toInt()
    }
}
