/*
 * Handles one typed digit of a channel number. It appends the digit, shows the number and the
 * matching channel name, and restarts the progress bar on the owner's scope. After three seconds
 * it resets input and selects the channel that was found.
 */
package melvitec

import com.istar.onlinetv.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

suspend fun numberEntryCoroutine(owner: ChannelNumberController, digit: String) {
    val currentNumber = ChannelNumberController.currentNumber
    // Digits past the seventh are dropped, but the number is still shown and looked up again.
    if (currentNumber.length < 7) {
        currentNumber.append(digit)
    }

    val displayNumber = currentNumber.toString()
    owner.binding.numberText.setText(displayNumber)

    // Find channel by 1-based number
    owner.pendingChannelIndex = currentNumber.toString().toInt() - 1
    val channels = owner.screen.channelAdapter.getChannels()
    val channelIndex = owner.pendingChannelIndex
    owner.selectedChannel = null
    // Typing 5 gives index 4. Typing 0 gives -1, which is outside channels.indices, so the name
    // falls back to the not-found string.
    val selectedChannel = if (channelIndex in channels.indices) channels[channelIndex] else null
    val channelName =
        selectedChannel?.channelName
            ?: owner.binding.root.context.getString(R.string.channel_not_found)

    // Update UI elements
    owner.binding.channelNameText.setText(channelName)
    owner.selectedChannel = selectedChannel


    // Progress bar logic
    val progress = Ref.FloatRef()
    // The new FloatRef starts at 0, so the bar drops to empty before the new job fills it.
    owner.binding.progressBar.setProgress(progress.element.toInt())

    // Cancel existing progress job
    owner.clearJob?.cancel()

    owner.clearJob = owner.scope.launch {
        initProgressCoroutine(progress, owner)
    }

    // Main input timer (3 seconds)
    delay(3000)

    owner.resetNumberInput()

    // Switch to the channel chosen by the entered number
    owner.selectedChannel?.let { channel -> owner.screen.channelAdapter.selectChannel(channel) }

}
