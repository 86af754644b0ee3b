/*
 * Drives the live-channels screen's channel list, menus and player through one view binding and
 * its adapters. Callers push the selected channel and screen state into observable holders
 * (LiveData and StateFlow) for the fragment to watch. Paging methods move the channel RecyclerView
 * in ten-item steps and wrap around at either end. Loading a list replaces the adapter data,
 * reselects the current channel if it is still present and refreshes the count label. Playback
 * goes through one PlayerLifecycleObserver built at construction, and each play releases the
 * previous player before the player view is reattached.
 */
package com.cyleto.ui.live.channels.helpers

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ui.PlayerView
import app.model.Channel
import com.cyleto.ui.live.R
import com.cyleto.ui.live.channels.ChannelsAdapter
import com.cyleto.ui.live.channels.menu.MenuAdapter
import com.cyleto.ui.live.channels.player.PlayerLifecycleObserver
import com.cyleto.ui.live.channels.type.ChannelTypeAdapter
import com.cyleto.ui.live.databinding.FragmentChannlesBinding
import com.cyleto.ui.live.utils.ChannelsFragmentState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BaseChannelsFragmentHelper(
    val binding: FragmentChannlesBinding,
    val channelsAdapter: ChannelsAdapter,
    val menuAdapter: MenuAdapter,
    val typeAdapter: ChannelTypeAdapter,
    val searchChannelsAdapter: ChannelsAdapter,
    val lifecycle: Lifecycle,
) {
    private val _currentChannel = MutableLiveData<Channel>()
    /**
     * Declared var, so a caller can repoint it, but setCurrentChannel always writes to
     * _currentChannel, while setChannelsList reads through this property.
     */
    var currentChannel: LiveData<Channel> = _currentChannel

    /**
     * StateFlow skips a value equal to the current one, so setting the same state twice emits only
     * once.
     */
    private val _fragmentState = MutableStateFlow(ChannelsFragmentState.OPEN_LIST)
    val fragmentState: StateFlow<ChannelsFragmentState> = _fragmentState

    val playerObserver: PlayerLifecycleObserver

    private var playerView: PlayerView? = null

    init {
        val mContext = binding.root.context
        // Built once from the binding's context, so every playChannel call reuses this observer's
        // player.
        this.playerObserver = PlayerLifecycleObserver(lifecycle, mContext)
    }

    fun setChannelFragmentState(state: ChannelsFragmentState) {
        _fragmentState.value = state
    }

    fun setCurrentChannel(channel: Channel) {
        _currentChannel.value = channel
    }

    /**
     * Pages forward from the last visible row: with 30 items and row 14 last visible, the target
     * is 24. With row 29 last visible, it wraps to 0 and moves focus there. With an empty list
     * both values are -1, so the wrap branch runs and the scroll is skipped.
     */
    fun handleNextMenuItemClick() {
        val layoutManager = binding.channelListRecyclerView.layoutManager as LinearLayoutManager
        val visiblePosition = layoutManager.findLastVisibleItemPosition()
        val last = channelsAdapter.itemCount - 1
        if (visiblePosition == last) {
            scrollToChannelPosition(0)
            channelsAdapter.setCurrentFocusedPosition(0)
        } else {
            scrollToChannelPosition(visiblePosition + ITEMS_PER_PAGE)
        }
    }

    /**
     * Pages back from the first visible row: first visible 15 scrolls to 5, and 4 gives -6, which
     * is clamped to 0. Only an exact 0 wraps to the last item and focuses it.
     */
    fun handlePrevMenuItemClick() {
        val layoutManager = binding.channelListRecyclerView.layoutManager as LinearLayoutManager
        val visiblePosition = layoutManager.findFirstVisibleItemPosition()
        val last = channelsAdapter.itemCount - 1
        if (visiblePosition == 0) {
            scrollToChannelPosition(last)
            channelsAdapter.setCurrentFocusedPosition(last)
        } else {
            scrollToChannelPosition(visiblePosition - ITEMS_PER_PAGE)
        }
    }

    fun hideItemVisibilityAndSetFragmentState(view: View, state: ChannelsFragmentState) {
        view.visibility = View.GONE
        setChannelFragmentState(state)
    }

    fun closeOpenedMenus() {
        hideItemVisibilityAndSetFragmentState(binding.searchAndTypeGroup, ChannelsFragmentState.OPEN_LIST)
        menuAdapter.resetSelectedPositions(false, 0, 1)
    }

    fun setChannelList(channelList: List<Channel>, hasAdapterBeenInitialized: Boolean = true) {
        setChannelsList(channelsAdapter, channelList, hasAdapterBeenInitialized)
    }

    /**
     * Matching uses Channel equality and selects the first equal entry. When there is no match,
     * selectItem(-1) is called.
     */
    fun setCurrentSelectedChannelBasedOnCurrentList(currentChannel: Channel, isOuterInvoke: Boolean = false) {
        if (channelsAdapter.channelList.contains(currentChannel)) {
            val position = channelsAdapter.channelList.indexOf(currentChannel)
            channelsAdapter.selectItem(position, isOuterInvoke)
            scrollToChannelPosition(position)
        } else {
            channelsAdapter.selectItem(-1)
        }
    }

    /**
     * Reselects the adapter's remembered position, shows the list and menu group and hides the
     * detail group. It always returns true.
     */
    fun showChannelsList(): Boolean {
        val pos: Int = channelsAdapter.currentPosition
        channelsAdapter.selectItem(pos, true)
        binding.channelsAndMenuContainerGroup.visibility = View.VISIBLE
        setChannelFragmentState(ChannelsFragmentState.OPEN_LIST)
        binding.channelDetailGroup.visibility = View.GONE
        return true
    }

    /**
     * The old player is released before the view is reattached and the new URL starts.
     */
    fun playChannel(url: String) {
        playerObserver.exoPlayer.releasePlayer()
        setPlayerView()
        playerObserver.exoPlayer.play(url, this.playerView)
    }

    fun handleChannelFavorite(
        channel: Channel,
        addToFavorite: (Channel) -> Unit,
        deleteFromFavorite: (Channel) -> Unit,
    ) {
        // Acts on the flag as it currently stands: a false value deletes and a true value adds.
        if (!channel.favorite) {
            deleteFromFavorite(channel)
        } else {
            addToFavorite(channel)
        }
    }

    private fun changeChannelCountView(channelCount: Int) {
        val context = binding.root.context
        val channelsCountText: String = context.getString(R.string.chPlaceHolder, channelCount)
        binding.channelsCount.apply {
            text = channelsCountText
        }
    }

    /**
     * The list goes into the given adapter, but attaching and notifying always use
     * channelsAdapter. On first load the RecyclerView is only attached. Later loads reselect the
     * stored channel before a full redraw.
     */
    private fun setChannelsList(
        adapter: ChannelsAdapter,
        channelList: List<Channel>,
        hasAdapterBeenInitialized: Boolean = true,
    ) {
        adapter.setList(channelList)
        if (!hasAdapterBeenInitialized) {
            binding.channelListRecyclerView.adapter = channelsAdapter
        } else {
            currentChannel.value?.let {
                setCurrentSelectedChannelBasedOnCurrentList(it)
            }
            channelsAdapter.notifyDataSetChanged()
        }
        changeChannelCountView(channelList.size)
    }

    // Clamps the target position into the adapter's range before scrolling.
    private fun scrollToChannelPosition(position: Int) {
        var pos = position
        if (pos < 0) {
            pos = 0
        } else if (pos >= channelsAdapter.itemCount) {
            pos = channelsAdapter.itemCount - 1
        }
        // With 0 items pos ends at -1, so the scroll is skipped. With 30 items, 34 becomes 29.
        if (channelsAdapter.itemCount > 0) {
            binding.channelListRecyclerView.scrollToPosition(pos)
        }
    }

    private fun setPlayerView() {
        // Android throws if a view with a parent is added again, so the view is detached first. It
        // is then re-added at index 0, beneath the other children.
        binding.root.removeView(binding.surfaceView)
        this.playerView?.let {
            binding.root.removeView(this.playerView)
        }
        this.playerView = null
        this.playerView = binding.surfaceView
        binding.root.addView(playerView, 0)
    }

    companion object {
        const val CHANNEL_TYPE_ALL = "All"
        const val ITEMS_PER_PAGE = 10
    }

}
