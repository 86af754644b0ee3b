/*
 * Connects the search keyboard to a separate search adapter, so typed queries narrow the full
 * channel list. Choosing a result plays that channel through the main channel list.
 * setupKeyboardSearch captures the full list in both the text watcher and the click listener. As a
 * result, every query filters the whole list, not the previous result. After a click the keyboard
 * is hidden and focus moves back to the channel list.
 */
package com.cyleto.ui.live.channels.helpers

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Channel
import com.cyleto.ui.live.channels.ChannelsAdapter
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel
import com.cyleto.zina.keyboard.ui.ZinaKeyboard

class SearchHelper(
    private val baseHelper: BaseChannelsFragmentHelper,
    private val viewModel: ChannelsViewModel
) {
    private val binding = baseHelper.binding

    /**
     * The search adapter starts out holding every channel, so before any text is typed the search
     * shows the full list.
     */
    fun setupKeyboardSearch(
        channelList: List<Channel>,
        lifecycle: Lifecycle
    ) {

        // Set the Search-Adapter with the whole Channel-List
        baseHelper.searchChannelsAdapter.setList(channelList)

        val searchChannelsItemClickListener: ChannelsAdapter.OnChannelItemClickListener =
            getSearchChannelsItemClickListener(channelList)

        baseHelper.searchChannelsAdapter.setChannelItemClickListener(
            searchChannelsItemClickListener
        )

        val keyboardTextWatcher: ZinaKeyboard.KeyboardWatcher =
            getKeyboardTextWatcher(channelList)

        binding.channelsSearchKeyboard.apply {
            addTextWatcherToSearchBox(lifecycle)

            setupListRecyclerView(
                baseHelper.searchChannelsAdapter,
                LinearLayoutManager(context)
            )

            setKeyboardTextWatcher(keyboardTextWatcher)
        }
    }

    private fun getSearchChannelsItemClickListener(
        channelList: List<Channel>
    ) = object : ChannelsAdapter.OnChannelItemClickListener {
        override fun onChannelClicked(channel: Channel, isOuterInvoke: Boolean) {
            // Restoring runs before the click is dispatched, so the selected channel plays with
            // the main list already showing every channel rather than a narrowed one.
            checkIfCurrentListIsSameAsOriginal(channelList)
            selectCurrentChannel(channel)
            handleMenuAfterChannelSearch()

            // Hide the keyboard and shift focus to the channel list
            binding.channelsSearchKeyboard.visibility = View.GONE
            binding.channelListRecyclerView.requestFocus()
            // Clearing the query leaves the keyboard empty for the next search.
            binding.channelsSearchKeyboard.clearCurrentQueryText()
        }

        override fun onChannelLongPress(isFavorite: Boolean, channel: Channel) {}

        override fun onChannelSecondClick(channel: Channel) {}
    }

    private fun handleMenuAfterChannelSearch() {
        // Reset the menu selection
        baseHelper.menuAdapter.resetSelectedPositions(true, 0, 1)
    }

    private fun selectCurrentChannel(channel: Channel) {

        // Invoke the Channel Click Listener to
        // handle Stream-Playback for selected Channel
        baseHelper.channelsAdapter.invokeChannelClickedListener(channel)
    }

    /**
     * Compares the current List of the Adapter with the
     * original List and restores the original one
     * if they differ
     */
    private fun checkIfCurrentListIsSameAsOriginal(
        channelList: List<Channel>,
    ) {
        // Only the sizes are compared. For example, a main adapter holding 12 of 80 channels is
        // reset to all 80, while a list of equal length counts as the original.
        if (baseHelper.channelsAdapter.channelList.size != channelList.size) {

            // Set this Channel-List to Channel-Adapter
            baseHelper.setChannelList(channelList)
            baseHelper.menuAdapter.resetSelectedPositions(true, 3)
            baseHelper.typeAdapter.resetSelectedPosition()
        }
    }

    private fun getKeyboardTextWatcher(channelList: List<Channel>) =
        object : ZinaKeyboard.KeyboardWatcher {
            // Only the interface's default runs here; each query already sets the complete
            // filtered list.
            override fun onEndOfListReached() {
                super.onEndOfListReached()
            }

            // language and genre are not used; only query and isSorted reach the view model.
            // Filtering always starts from the full captured list, so deleting characters widens
            // the results again.
            override fun onTextChange(
                query: String,
                isSorted: Boolean,
                language: String,
                genre: String
            ) {
                // Filter all Channels according to current Query
                val filteredChannels = viewModel.searchChannels(
                    channelList, query, isSorted
                )

                // Set the filtered List to Adapter
                baseHelper.searchChannelsAdapter.setList(filteredChannels)
            }
        }
}
