/*
 * Handles channel-list events from the adapter by updating the shared ChannelScreen state,
 * starting playback through ChannelListHelper and syncing favorites with the view model. Selection
 * and preview both reset the number input, hide the search group and then show the detail box.
 * Only selection starts playback, and it does so through a delayed job that is stored on the
 * helper so it can be cancelled.
 */
package melvitec

import adapter.ChannelAdapter
import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import app.model.Channel
import ui.remote.RemoteKeyAction

class ChannelClickListener(
    private val helper: ChannelListHelper
) : ChannelAdapter.Listener {

    override fun onChannelSelected(
        channel: Channel,
        scroll: Boolean
    ) {
        helper.screen.selectedChannel.value = channel
        helper.screen.numberInput.setFavorite(channel.favorite)
        helper.screen.numberInput.setSelection(0, 1)
        helper.binding.searchAndTypeGroup.visibility = View.GONE
        if (scroll)
            helper.screen.selectChannel(
                currentChannel = channel,
                focus = true
            )

        // Cancelling the previous job first means that, during quick successive selections, only a
        // channel that stays selected for 350 ms is played.
        helper.loadJob?.cancel()
        helper.loadJob = helper.lifecycle.launch {
            delay(350)
            helper.playChannel(channel)
            AppLogger.log("Play channel: ${channel.channelName}")
        }
        helper.showChannelDetail(channel)
    }

    override fun onChannelPreview(channel: Channel) {
        helper.binding.channelsAndMenuContainerGroup.visibility = View.GONE
        helper.screen.setState(RemoteKeyAction.CLEAR)
        helper.screen.numberInput.setSelection(0, 1)
        helper.binding.searchAndTypeGroup.visibility = View.GONE
        helper.showChannelDetail(channel)
    }

    override fun onChannelUpdated(channel: Channel) {
        // This reads selectedChannelSource, which is the same LiveData as selectedChannel unless
        // it is reassigned, so the favorite mark changes only when the updated channel is the one
        // currently selected.
        val selectedChannel = helper.screen.selectedChannelSource.value
        if (selectedChannel != null) {
            if (selectedChannel.id == channel.id)
                helper.screen.numberInput.setFavorite(channel.favorite)
        }
        if (!channel.favorite) helper.viewModel.deleteChannelFromFavorite(
            channel
        )
        else helper.viewModel.addChannelToFavorite(
            channel
        )
    }
}
