/*
 * Loads a channel list from the service on the IO dispatcher and publishes each request's progress
 * through channelsState, sorting the list with the channel comparator on success. The filter,
 * type-set and name-search helpers keep no state and work on whatever list the caller passes in,
 * such as the Idle payload. getTime returns a cold flow, so its request only runs when the flow is
 * collected. Adding and removing favorites are launched without being awaited, and each passes the
 * channel id through CryptoKeys.withEncodedRequest before calling the service.
 */
package com.cyleto.ui.live.viewmodels.channels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channels.coroutines.ChannelNumberComparator
import app.channels.coroutines.ChannelsState
import app.crypto.CryptoKeys
import app.model.Channel
import app.repository.AppDispatchers
import com.cyleto.data.result.ApiResult
import com.cyleto.ui.base.utils.saved_objects.LivePreSavedObject
import app.state.LoadState
import channel.remote.ChannelService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ChannelsViewModel(
    private val repository: ChannelService,
    private val dispatcher: AppDispatchers
) : ViewModel() {

    private val _favorites = MutableStateFlow<LoadState>(LoadState.Loading.INSTANCE)
    val favorites = _favorites

    private val _uiState = MutableStateFlow(ChannelsState())
    val uiState: StateFlow<ChannelsState> = _uiState.asStateFlow()

    /** The channel list request: Loading, then Idle(sorted list) or Error(message). */
    private val _channelsState = MutableStateFlow<LoadState>(LoadState.Loading.INSTANCE)
    val channelsState: StateFlow<LoadState> = _channelsState

    /**
     * Holds the raw result of the latest getChannels call; reading it before the first call has
     * assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var channels: ApiResult<List<Channel>>

    fun getChannels(url: String) {
        viewModelScope.launch(dispatcher.io) {
            // Each call resets the flow to Loading so a repeated request shows progress again;
            // when calls overlap, the last one to finish sets the final value.
            _channelsState.value = LoadState.Loading.INSTANCE
            channels = repository.getChannelsResponse(url)
            when (val result = channels) {
                is ApiResult.Failure -> _channelsState.value = LoadState.Error(result.errorText ?: "")
                // The comparator sorts by the order field, and sortedWith is stable, so ties keep
                // the server's order.
                is ApiResult.Success -> _channelsState.value =
                    LoadState.Idle(result.data!!.sortedWith(ChannelNumberComparator()))
            }
        }
    }

    fun filterChannels(
        channelList: List<Channel>,
        filterFunction: (Channel) -> Boolean
    ): List<Channel> {
        return channelList.filter(filterFunction)
    }

    fun createChannelTypeList(channelList: List<Channel>): Set<String> {
        // Insertion order is kept, so "All" stays first and repeated channel types collapse into
        // one entry.
        val list = mutableSetOf("All")
        // Types are added in list order, so types News, Sport, News give All, News, Sport; a
        // channel whose type is "All" adds no second entry.
        channelList.mapTo(list) { it.type }
        return list
    }

    fun searchChannels(
        channelList: List<Channel>,
        query: String,
        isSorted: Boolean,
    ): List<Channel> {
        // The match ignores case and looks for a substring, so an empty query keeps every channel.
        val searchChannels =
            channelList.filter { it.channelName.contains(query, true) }
        // sortedBy uses the default String order, which is case-sensitive, so "abc" sorts after
        // "Zed".
        return if (isSorted) searchChannels.sortedBy { it.channelName } else searchChannels
    }

    fun getTime(url: String): Flow<String> {
        return flow {
            // On Failure the flow completes without emitting anything.
            when (val response = repository.getTime(url)) {
                is ApiResult.Success -> emit((response.data!!.time - LivePreSavedObject.recordTime).toString())
                is ApiResult.Failure -> {}
            }
        }
    }

    fun addChannelToFavorite(channel: Channel) {
        viewModelScope.launch(dispatcher.io) {
            // The launch is not awaited, so the caller gets no result or error back from the
            // service call.
            CryptoKeys.withEncodedRequest(channel.id.toString(), 3, "add") { repository.addChannelToFavorite(it) }
        }
    }

    fun deleteChannelFromFavorite(channel: Channel) {
        viewModelScope.launch(dispatcher.io) {
            CryptoKeys.withEncodedRequest(channel.id.toString(), 3, "delete") { repository.deleteChannelFromFavorite(it) }
        }
    }
}
