/*
 * Builds playback URLs for channels, starts playback and shows a timed detail box on the shared
 * ChannelScreen. A decryptor is created on the IO dispatcher when the helper is constructed.
 * playChannel decrypts the channel prefix, appends the result to the channel URL and hands that
 * URL, together with the channel's auth value, to screen.playUrl. loadJob is public so
 * ChannelClickListener can cancel and replace pending playback.
 */
package melvitec

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.istar.onlinetv.R
import com.cyleto.common.security.decryption.AESDecryption
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel
import decryptor.createChannelDecryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.Channel
import app.text.TextHolder

class ChannelListHelper(
    val screen: ChannelScreen,
    private val channels: List<Channel>,
    val viewModel: ChannelsViewModel,
    var lifecycle: LifecycleCoroutineScope,
    private val keySource: TextHolder,
) {
    val binding = screen.binding

    private var decryption: AESDecryption? = null

    init {
        lifecycle.launch(Dispatchers.IO) {
            decryption = createChannelDecryptor(keySource)
        }
    }

    var loadJob: Job? = null

    /**
     * This suspends while the prefix is decrypted, so it must run inside a coroutine such as the
     * delayed loadJob.
     */
    suspend fun playChannel(
        channel: Channel
    ) {
        val prefix = getDecryptedChannelPrefix(channel.prefix)
        val builtUrl = channel.channelUrl + prefix
        screen.playUrl(builtUrl, channel.auth)
    }

    private var detailJob: Job? = null

    // Shows the detail box for 5 seconds when no other menu is visible
    fun showChannelDetail(channel: Channel) {
        detailJob?.cancel()
        detailJob = lifecycle.launch {
            // indexOf plus one gives a 1-based number for display; a channel missing from the
            // adapter yields -1 + 1 = 0.
            val index = screen.channelAdapter
                .channels.indexOf(channel) + 1
            val searchViss = binding.searchAndTypeGroup.visibility == View.VISIBLE
            val channelListViss = binding.channelsAndMenuContainerGroup.visibility == View.VISIBLE
            // The box is filled and shown only when neither search nor the channel list is
            // visible, but the hide after 5 seconds runs in both cases. A newer call cancels this
            // job, which restarts the 5-second window.
            if (!searchViss && !channelListViss) {
                binding.channelDetailGroup.visibility = View.VISIBLE
                binding.channelDetailName.text = channel.channelName
                binding.channelDetailNumber.text = binding.root.context
                    .getString(
                        R.string.channel_detail_number_placeholder, index
                    )
                binding.channelDetailType.text = binding.root.context
                    .getString(
                        R.string.channel_detail_type_placeholder, channel.type
                    )
            }
            delay(5000)
            binding.channelDetailGroup.visibility = View.GONE
        }
    }

    // Creates a decryptor on demand if the one from init is not ready yet
    private suspend fun getDecryptedChannelPrefix(value: String): String {
        // A decryptor made here is not stored, so each call made before the init job finishes
        // creates its own.
        val dec = decryption ?: createChannelDecryptor(keySource)
        val enc = dec.decrypt(value)
        return enc
    }
}
