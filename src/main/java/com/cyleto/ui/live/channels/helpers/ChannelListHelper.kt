/*
 * Drives the live-TV channel list. It loads the list into the shared adapter, makes the first
 * channel current and plays it, and handles clicks, second clicks and long presses. A click
 * updates the base helper's current channel and menu state. After a short debounce it builds the
 * stream URL from the channel URL plus its decrypted prefix and hands it to the base helper's
 * player. Each selection also shows a detail box that hides after five seconds, and two job fields
 * let a newer selection cancel the pending play and detail coroutines.
 */
package com.cyleto.ui.live.channels.helpers

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.model.Channel
import app.decryptor.createChannelDecryptor
import com.cyleto.ui.base.keys.AESDecryption
import app.text.TextHolder
import com.cyleto.ui.live.R
import com.cyleto.ui.live.channels.ChannelsAdapter
import com.cyleto.ui.live.channels.menu.MenuAdapter
import com.cyleto.ui.live.channels.player.ExoPlayerInstance
import com.cyleto.ui.live.databinding.FragmentChannlesBinding
import com.cyleto.ui.live.utils.ChannelsFragmentState
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ChannelListHelper(
    private val baseHelper: BaseChannelsFragmentHelper,
    private val channelList: List<Channel>,
    internal val viewModel: ChannelsViewModel,
    private var lifecycleScope: LifecycleCoroutineScope,
    private val textHolder: TextHolder
) {

    /**
     * Taken from the base helper so this class and the base helper update the same views.
     */
    internal val binding: FragmentChannlesBinding = baseHelper.binding

    /**
     * Pending debounced play; replaced on every click so only the latest selection plays.
     */
    private var changeChannelJob: Job? = null
    /**
     * Pending show-then-hide coroutine for the detail box; restarted on each click or second
     * click.
     */
    private var showChannelDetailJob: Job? = null
    /**
     * Assigned asynchronously in init, so it must be ready before playChannel runs.
     */
    private lateinit var decryptor: AESDecryption

    init {
        lifecycleScope.launch {
            // The channel key is derived from the stored login key (its last 8 characters).
            decryptor = createChannelDecryptor(textHolder)
        }
    }

    fun setupChannelListRecyclerView() {
        val firstChannelOfList = getFirstChannel()
        val channelListRecyclerView = binding.channelListRecyclerView

        // The current channel is set before the adapter is filled, so it is already known when the
        // list is bound.
        setFirstChannel(firstChannelOfList)

        val channelItemClickListener = getChannelItemClickListener()

        // The adapter is filled first so the click listener and the first-channel invoke below act
        // on a populated list.
        baseHelper.setChannelList(channelList, hasAdapterBeenInitialized = false)
        baseHelper.channelsAdapter.setChannelItemClickListener(channelItemClickListener = channelItemClickListener)
        channelListRecyclerView.requestFocus()

        // With no item animator, selection changes redraw at once without change animations.
        channelListRecyclerView.itemAnimator = null

        // Sends the first channel through the same click path so it starts playing on setup; an
        // empty list plays nothing.
        if (firstChannelOfList != null) baseHelper.channelsAdapter.invokeChannelClickedListener(channel = firstChannelOfList)
    }

    private fun getChannelItemClickListener(): ChannelsAdapter.OnChannelItemClickListener {
        return object : ChannelsAdapter.OnChannelItemClickListener {
            override fun onChannelClicked(channel: Channel, isOuterInvoke: Boolean) {
                baseHelper.setCurrentChannel(channel)
                baseHelper.menuAdapter.setRemoveFromFavoriteActivatedState(channel.favorite)
                baseHelper.menuAdapter.resetSelectedPositions(false, MenuAdapter.SEARCH_MENU_POSITION, MenuAdapter.TYPE_MENU_POSITION)
                binding.searchAndTypeGroup.visibility = View.GONE
                // For clicks raised from outside the list, this also moves the list's selection to
                // the channel.
                if (isOuterInvoke) baseHelper.setCurrentSelectedChannelBasedOnCurrentList(channel, true)

                // Debounce: with clicks at 0 ms and 200 ms, the first job is cancelled and only
                // the second channel plays, at about 550 ms.
                changeChannelJob?.cancel()
                changeChannelJob = lifecycleScope.launch {
                    delay(CHANNEL_PLAY_DELAY)
                    playChannel(channel.channelUrl, channel.prefix)
                    binding.channelsSearchKeyboard.clearCurrentQueryText()
                    Timber.d("Play channel: ${channel.channelName}")
                }

                startChannelDetailJob(channel = channel)
            }

            /**
             * Hides the list and menu and clears the fragment state; it does not replay the
             * channel.
             */
            override fun onChannelSecondClick(channel: Channel) {
                binding.channelsAndMenuContainerGroup.visibility = View.GONE
                baseHelper.setChannelFragmentState(ChannelsFragmentState.CLEAR)
                baseHelper.menuAdapter.resetSelectedPositions(false, MenuAdapter.SEARCH_MENU_POSITION, MenuAdapter.TYPE_MENU_POSITION)
                binding.searchAndTypeGroup.visibility = View.GONE

                startChannelDetailJob(channel = channel)
            }

            override fun onChannelLongPress(isFavorite: Boolean, channel: Channel) {
                // The favorite menu state is refreshed only when the pressed channel is the
                // current one; the add or delete itself goes to the view model.
                if (baseHelper.currentChannel.value?.id == channel.id) {
                    baseHelper.menuAdapter.setRemoveFromFavoriteActivatedState(channel.favorite)
                }
                baseHelper.handleChannelFavorite(
                    channel = channel,
                    addToFavorite = { viewModel.addChannelToFavorite(it) },
                    deleteFromFavorite = { viewModel.deleteChannelFromFavorite(it) }
                )
            }
        }
    }

    internal fun playChannel(url: String, prefix: String) {
        // The final URL is the plain URL with the decrypted prefix appended.
        val finalUrl = url + getDecryptedChannelPrefix(prefix = prefix)
        // Marks the shared player as live, not time-shift, before playback starts.
        ExoPlayerInstance.isTimeShiftInstance = false

        baseHelper.playChannel(url = finalUrl)
    }

    private fun getDecryptedChannelPrefix(prefix: String): String {
        return decryptor.decrypt(prefix)
    }

    /** Start/restart showing channel detail Box */
    private fun startChannelDetailJob(channel: Channel) {
        showChannelDetailJob?.cancel()
        showChannelDetailJob = showChannelDetailBox(channel = channel)
    }

    /** Show channel detail Box */
    private fun showChannelDetailBox(channel: Channel): Job {
        return lifecycleScope.launch {
            // The number is the 1-based position in the adapter's current list; a channel missing
            // from that list gives 0.
            val currentChannelNumber =
                baseHelper.channelsAdapter.channelList.indexOf(channel) + 1
            // The box is filled only when neither the search/type group nor the list/menu
            // container is visible.
            val isBoxHiddenCondition =
                binding.searchAndTypeGroup.visibility == View.VISIBLE ||
                        binding.channelsAndMenuContainerGroup.visibility == View.VISIBLE

            if (!isBoxHiddenCondition) setChannelDetailProperties(
                channel = channel,
                currentChannelNumber = currentChannelNumber
            )

            // The hide runs even when the box was not filled, so an earlier box still disappears.
            delay(DETAIL_GROUP_HIDE_DELAY)

            binding.channelDetailGroup.visibility = View.GONE
        }

    }

    private fun setChannelDetailProperties(
        channel: Channel,
        currentChannelNumber: Int,
    ) {
        binding.apply {
            channelDetailGroup.visibility = View.VISIBLE
            channelDetailName.text = channel.channelName
            channelDetailNumber.text = root.context.getString(
                R.string.channel_detail_number_placeholder, currentChannelNumber
            )
            channelDetailType.text = root.context.getString(
                R.string.channel_detail_type_placeholder, channel.type
            )
        }
    }

    // Set the 1st channel of the passed channel list as the current channel
    private fun setFirstChannel(channel: Channel?) {
        channel?.let { baseHelper.setCurrentChannel(it) }
    }

    private fun getFirstChannel(): Channel? {
        return if (channelList.isNotEmpty()) channelList.first() else null
    }

    companion object {
        /**
         * Milliseconds of quiet needed after a click before playback starts.
         */
        private const val CHANNEL_PLAY_DELAY = 350L
        /**
         * Milliseconds the detail box stays on screen.
         */
        private const val DETAIL_GROUP_HIDE_DELAY = 5000L
    }
}
