/*
 * Wires the live-channels menu list to its actions: setupMenuListRecyclerView fills the menu
 * RecyclerView and installs a click listener that sends each MenuType to a handler. The handlers
 * toggle the search and type panels, flip and persist the current channel's favourite flag, swap
 * the channel list for its favourites, show player statistics, step between channels and start
 * time-shift playback. Time shift decrypts the channel's timeShift value, fills its placeholders
 * with a time from the view model's flow, then plays it with the player controller shown. Shared
 * state lives in baseHelper (current channel, adapters, binding) and in the decryptor set in init.
 */
package com.cyleto.ui.live.channels.helpers

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Channel
import app.decryptor.createChannelDecryptor
import com.cyleto.ui.base.keys.AESDecryption
import app.text.TextHolder
import com.cyleto.ui.base.utils.saved_objects.LivePreSavedObject
import com.cyleto.ui.live.channels.menu.MenuAdapter
import com.cyleto.ui.live.channels.menu.MenuItem
import com.cyleto.ui.live.channels.menu.MenuType
import com.cyleto.ui.live.channels.player.ExoPlayerInstance
import com.cyleto.ui.live.databinding.FragmentChannlesBinding
import com.cyleto.ui.live.utils.ChannelsFragmentState
import com.cyleto.ui.live.utils.ChannelsFragmentState.OPEN_LIST
import com.cyleto.ui.live.utils.ChannelsFragmentState.OPEN_SEARCH
import com.cyleto.ui.live.utils.ChannelsFragmentState.OPEN_TYPE
import com.cyleto.ui.live.utils.ChannelsFragmentState.TIME_SHIFT
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MenuHelper(
    private val baseHelper: BaseChannelsFragmentHelper,
    private val viewModel: ChannelsViewModel,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val textHolder: TextHolder,
) {

    private val binding: FragmentChannlesBinding = baseHelper.binding
    /**
     * Assigned asynchronously by the coroutine in init, so a time-shift click reads it only after
     * that launch has run.
     */
    private lateinit var decryptor: AESDecryption

    init {
        lifecycleScope.launch {
            // The channel key is derived from the stored login key (its last 8 characters), so
            // decryption is tied to the logged-in device.
            decryptor = createChannelDecryptor(textHolder)
        }
    }

    /**
     * The click listener captures channelList at this call, so later clicks filter and favourite
     * against this list until setup is called again.
     */
    fun setupMenuListRecyclerView(menuList: List<MenuItem>, channelList: List<Channel>) {
        val recyclerView = binding.run { menuItemList }
        val clickListener = getMenuItemClickListener(channelList)
        baseHelper.menuAdapter.run {

            setMenuItemClickListener(clickListener)
            submitList(menuList)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = baseHelper.menuAdapter
            recyclerView.setHasFixedSize(true)
            // With no item animator, selection changes redraw without animation.
            recyclerView.itemAnimator = null
        }
    }

    private fun getMenuItemClickListener(channelList: List<Channel>): MenuAdapter.OnMenuItemClickListener =
        object : MenuAdapter.OnMenuItemClickListener {
            override fun onMenuItemClicked(menuType: MenuType, isViewSelected: Boolean) {
                // Read once per click, so every branch sees the same channel even if the live
                // value changes during handling.
                val currentChannel = baseHelper.currentChannel.value
                when (menuType) {
                    // Search and Type share one handler with their views swapped, so opening one
                    // panel always hides the other.
                    MenuType.Search -> with(binding) {
                        handleSearchOrTypeMenuItemClick(
                            isViewSelected,
                            channelsSearchKeyboard,
                            channelItemTypeList,
                            OPEN_SEARCH
                        )
                    }
                    MenuType.Type -> with(binding) {
                        handleSearchOrTypeMenuItemClick(
                            isViewSelected,
                            channelItemTypeList,
                            channelsSearchKeyboard,
                            OPEN_TYPE
                        )
                    }
                    MenuType.AddToFavorite -> handleAddToFavoriteClicked(channelList.isNotEmpty())
                    MenuType.FavoriteList -> handleFavoriteListClicked(isViewSelected, channelList)
                    // A missing channel or an empty timeShift value makes this click do nothing.
                    MenuType.TimeShift -> with(currentChannel?.timeShift) {
                        if (!isNullOrEmpty()) {
                            val timeShiftLink = decryptor.decrypt(this)
                            getCurrentTimeFromServer(
                                LivePreSavedObject.getTimeUrl,
                                timeShiftLink
                            )
                        }
                    }
                    MenuType.Next -> baseHelper.handleNextMenuItemClick()
                    MenuType.Prev -> baseHelper.handlePrevMenuItemClick()
                    // The statistics text is refreshed on every click, but it is only visible
                    // while the button is selected.
                    MenuType.ShowStats -> with(binding.overlayView) {
                        text = baseHelper.playerObserver.exoPlayer.playerStatistics.toString()
                        visibility = if (isViewSelected) View.VISIBLE else View.GONE
                    }
                    else -> {}
                }

            }
        }

    /**
     * Each emitted time replaces the placeholders and starts playback again. After the first
     * emission no placeholder is left, so later emissions replay the same link.
     */
    private fun getCurrentTimeFromServer(getTimeUrl: String, timeShiftLink: String?) {
        // the link is rewritten in place on every emitted time
        var filteredLink = timeShiftLink
        lifecycleScope.launch {
            viewModel
                .getTime(getTimeUrl)
                .collect { currentTime ->
                    val recordTime = LivePreSavedObject.recordTime
                    // CURRENT_TIME is replaced before TIME; the other order would turn
                    // "CURRENT_TIME" into "CURRENT_<record time>". For example,
                    // "start=CURRENT_TIME&len=TIME" with time "1700" and record time 3600 becomes
                    // "start=1700&len=3600".
                    filteredLink = filteredLink!!.replace(TIME_SHIFT_CURRENT_TIME, currentTime)
                    filteredLink = filteredLink!!.replace(TIME_SHIFT_RECORD_TIME, recordTime.toString())
                    baseHelper.menuAdapter.resetSelectedPositions(
                        baseHelper.menuAdapter.isFavListButtonSelected,
                        0,
                        1
                    )
                    playTimeShiftAndShowController(filteredLink)
                }
        }
    }

    private fun playTimeShiftAndShowController(timeShiftLink: String?) {
        // The shared player is flagged as a time-shift instance before playChannel starts the
        // stream.
        ExoPlayerInstance.isTimeShiftInstance = true
        baseHelper.playChannel(timeShiftLink!!)
        with(binding) {
            // Both the search/type group and the channel/menu container are hidden and the state
            // is set to TIME_SHIFT, leaving only the player surface.
            baseHelper.hideItemVisibilityAndSetFragmentState(
                searchAndTypeGroup,
                TIME_SHIFT
            )
            baseHelper.hideItemVisibilityAndSetFragmentState(
                channelsAndMenuContainerGroup,
                TIME_SHIFT
            )
            surfaceView.useController = true
            surfaceView.showController()
        }
    }

    /**
     * The toggle runs only when the list is non-empty and a channel is playing. The icon update
     * and persistence below run for any non-null channel.
     */
    private fun handleAddToFavoriteClicked(channelListIsNotEmpty: Boolean) {
        val currentChannel = baseHelper.currentChannel.value
        val isFavoriteNow = currentChannel?.favorite

        if (channelListIsNotEmpty && currentChannel != null) {
            isFavoriteNow?.let {
                // For example, if favorite is false, the adapter is asked to mark the item as
                // true.
                baseHelper.channelsAdapter.addCurrentItemToFavorite(!isFavoriteNow)
                // Not in the shown list (type filter, favourites list): the playing channel's own flag flips.
                if (currentChannel.favorite == isFavoriteNow) currentChannel.favorite = !isFavoriteNow
            }
        }

        currentChannel?.let { channel ->
            // show in-favorite icon if current channel added to favorite
            baseHelper.menuAdapter.setRemoveFromFavoriteActivatedState(channel.favorite)
            // Persistence is chosen from channel.favorite, which the toggle above has
            // flipped, so the add/remove choice reflects the new state.
            baseHelper.handleChannelFavorite(
                channel,
                addToFavorite = { channelToAdd ->
                    viewModel.addChannelToFavorite(channelToAdd)
                },
                deleteFromFavorite = { channelToRemove ->
                    viewModel.deleteChannelFromFavorite(channelToRemove)
                }
            )
        }
    }

    /**
     * When selected, only channels whose favorite flag is true are shown, and the type filter
     * selection is cleared. When deselected, the full list captured at setup comes back. Open
     * menus are closed in both cases.
     */
    private fun handleFavoriteListClicked(isViewSelected: Boolean, channelList: List<Channel>) {
        if (isViewSelected) {
            baseHelper.setChannelList(viewModel.filterChannels(channelList) { channel ->
                channel.favorite
            })
            baseHelper.typeAdapter.resetSelectedPosition()
        } else {
            baseHelper.setChannelList(channelList)
        }

        baseHelper.closeOpenedMenus()
    }

    private fun handleSearchOrTypeMenuItemClick(
        isViewSelected: Boolean,
        shownView: View,
        hiddenView: View,
        fragmentState: ChannelsFragmentState
    ) {
        if (isViewSelected) {
            handleViewsVisibility(
                shownView = shownView,
                hiddenView = hiddenView
            )
            baseHelper.setChannelFragmentState(fragmentState)

        } else {
            // Deselecting hides the panel and returns the fragment to the plain list state.
            baseHelper.hideItemVisibilityAndSetFragmentState(shownView, OPEN_LIST)
        }
    }

    private fun handleViewsVisibility(
        shownView: View,
        hiddenView: View
    ) {
        shownView.visibility = View.VISIBLE
        hiddenView.visibility = View.GONE
    }

    companion object {
        /**
         * These are placeholder tokens in the decrypted time-shift link, replaced in
         * getCurrentTimeFromServer.
         */
        private const val TIME_SHIFT_CURRENT_TIME = "CURRENT_TIME"
        private const val TIME_SHIFT_RECORD_TIME = "TIME"
    }
}
