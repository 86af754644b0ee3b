/*
 * Holds the channel menu's view binding, player, adapters and remote-key state, and provides the
 * list operations that the listener and key helpers call: selecting, paging, scrolling and
 * playing. The state is a StateFlow that starts at OPEN_LIST and changes only through setState.
 * selectedChannel is the LiveData written on selection, while selectedChannelSource, by default
 * the same object, is what playUrl and setChannelList read. The init block binds the player to the
 * player view and ties softResume, cancelJobs and reset to the lifecycle owner's events.
 */
package melvitec

import adapter.ChannelAdapter
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.istar.onlinetv.R
import com.cyleto.ui.base.player.ZinaPlayerLifecycleObserver
import app.ui.binding.MenuState
import gesture.GestureHelper
import input.NumberInput
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.model.Channel
import app.player2.BasePlayer
import q3.e1
import ui.remote.RemoteKeyAction

class ChannelScreen(
    val binding: MenuState,
    val player: BasePlayer<e1>,
    val channelAdapter: ChannelAdapter,
    val numberInput: NumberInput,
    val gestureHelper: GestureHelper,
    val favoriteAdapter: ChannelAdapter,
    lifecycleOwner: i_2,
) {
    val selectedChannel = MutableLiveData<Channel?>()
    var selectedChannelSource: MutableLiveData<Channel?> = selectedChannel

    private val stateHolder = MutableStateFlow(RemoteKeyAction.OPEN_LIST)

    fun getState(): StateFlow<RemoteKeyAction> = stateHolder

    init {
        binding.playerView.player = player.getPlayer()
        ZinaPlayerLifecycleObserver(
            lifecycleOwner = lifecycleOwner,
            onSoftResume = { player.softResume() },
            onPause = { player.cancelJobs() },
            onDestroy = { player.reset() }
        )
    }

    fun hideSearchGroup() {
        binding
            .searchAndTypeGroup
            .visibility = View.GONE
        setState(RemoteKeyAction.OPEN_LIST)
        numberInput.setSelection(0, 1)
    }

    /**
     * keyDelay comes from the selected channel's replayDelay, or 0 when nothing is selected. The
     * listener sets the selection before its delayed play, so the delay normally matches the
     * channel being played.
     */
    fun playUrl(url: String, newKey: Int) {
        player.play(
            url = url,
            key = newKey,
            keyDelay = selectedChannelSource.value?.replayDelay ?: 0L,
            autoPlay = true
        )
    }

    fun setChannelList(channelList: List<Channel>, autoSelect: Boolean) {
        channelAdapter.setChannels(channelList)
        // Without autoSelect, the adapter is attached to the list view. With autoSelect, the
        // current selection is re-applied without focus and the adapter is refreshed.
        if (!autoSelect) {
            binding.channelList.adapter = channelAdapter
        } else {
            selectedChannelSource.value?.let { selectChannel(it, false) }
            channelAdapter.refresh()
        }
        val size = channelList.size
        val resources = binding.root.context
        binding.channelCountText
            .text = resources.getString(R.string.chPlaceHolder, size)
    }

    fun showChannelList() {
        // Re-applies the current selected position with focus true before the list becomes
        // visible, and hides the detail box so it does not overlap the list.
        channelAdapter
            .setSelectedPosition(
                channelAdapter.selectedPosition,
                true
            )
        binding
            .channelsAndMenuContainerGroup
            .visibility = View.VISIBLE
        setState(RemoteKeyAction.OPEN_LIST)
        binding
            .channelDetailGroup
            .visibility = View.GONE
    }

    fun pageDown() {
        val lm = binding.channelList.layoutManager as LinearLayoutManager
        val lastVisibleIndex = lm.l1()
        when (lastVisibleIndex) {
            // At the end of the list, paging wraps to the top and selects index 0. Otherwise it
            // scrolls 10 past lastVisibleIndex without moving the selection: 45 becomes 55, and
            // with 100 items 95 becomes 105, which is clamped to 99.
            channelAdapter.itemCount - 1 -> {
                scrollToIndex(0)
                channelAdapter.setSelectedIndex(0)
            }
            else -> {
                val newIndex = lastVisibleIndex + 10
                scrollToIndex(newIndex)
            }
        }
    }

    fun pageUp() {
        val lm = binding.channelList.layoutManager as LinearLayoutManager
        val firstVisibleIndex = lm.k1()
        val ultimoIndex = channelAdapter.itemCount - 1
        // From index 0, paging wraps to the last item and selects it. Otherwise it scrolls back 10
        // without moving the selection; for example, 5 becomes -5, which is clamped to 0.
        when (firstVisibleIndex) {
            0 -> {
                scrollToIndex(ultimoIndex)
                channelAdapter.setSelectedIndex(ultimoIndex)
            }
            else -> {
                val newIndex = firstVisibleIndex - 10
                scrollToIndex(newIndex)
            }
        }
    }

    // Clamps the index into the adapter's range before scrolling
    fun scrollToIndex(position: Int) {
        var index = position
        when {
            index < 0 -> {
                index = 0
            }
            index >= channelAdapter.itemCount -> {
                index = channelAdapter.itemCount - 1
            }
        }
        // With an empty adapter the clamp gives -1, so no scroll is made.
        if (channelAdapter.itemCount > 0) {
            binding.channelList.e0(index)
        }
    }

    fun setState(state: RemoteKeyAction) {
        stateHolder.value = state
    }

    fun selectChannel(currentChannel: Channel, focus: Boolean) {
        // A channel not in the adapter passes -1 with focus false to setSelectedPosition, and no
        // scroll is made.
        if (channelAdapter.channels.contains(currentChannel)) {
            val element = channelAdapter.channels.indexOf(currentChannel)
            channelAdapter.setSelectedPosition(element, focus)
            scrollToIndex(element)
        } else {
            channelAdapter.setSelectedPosition(-1, false)
        }
    }
}
