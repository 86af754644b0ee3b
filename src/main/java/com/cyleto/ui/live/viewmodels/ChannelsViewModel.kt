/*
 * Loads live channels through LiveRepository on the IO dispatcher and publishes the outcome as
 * Event values in a StateFlow, going from Loading to Failure or to Success with the list sorted by
 * order. The remaining helpers work on a list the caller passes in: filtering, case-insensitive
 * name search and collecting the channel types. Time lookups return a cold Flow, and favorite add
 * and delete requests run in viewModelScope without changing response.
 */
package com.cyleto.ui.live.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyleto.domain.model.FavoriteType
import com.cyleto.domain.model.live.Channel
import com.cyleto.domain.repository.live.LiveRepository
import com.cyleto.domain.utils.Result
import com.cyleto.repository.utils.DispatcherProvider
import com.cyleto.ui.base.Event
import com.cyleto.ui.base.utils.favorite.generateFavoriteOperationUrl
import com.cyleto.ui.base.utils.saved_objects.LivePreSavedObject

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ChannelsViewModel @Inject constructor(
    private val repository: LiveRepository,
    private val dispatcher: DispatcherProvider,
) : ViewModel() {

    private val _response: MutableStateFlow<Event> = MutableStateFlow(Event.Empty)
    val response: StateFlow<Event> = _response
    /**
     * Assigned inside getChannels before it is read, so it holds the outcome of the most recent
     * request.
     */
    private lateinit var channelsRequest: Result<List<Channel>>

    fun getChannels(url: String) {
        viewModelScope.launch(dispatcher.io) {
            _response.value = Event.Loading
            channelsRequest = repository.getChannelsResponse(url)
            if (channelsRequest is Result.Error) {
                _response.value = Event.Failure(channelsRequest.message!!)
            } else if (channelsRequest is Result.Success) {
                // Ascending by order, so channels with order 3, 1, 2 are published as 1, 2, 3.
                val channelsList =
                    channelsRequest.data!!.sortedBy { it.order }
                _response.value = Event.Success(channelsList)
            }
        }
    }


    fun filterChannels(
        channelList: List<Channel>,
        filterFunction: (Channel) -> Boolean
    ): List<Channel> {
        return channelList.filter(filterFunction)
    }

    /**
     * The set keeps insertion order with "All" first and drops repeats, so types News, Sports,
     * News give All, News, Sports.
     */
    fun createChannelTypeList(channelList: List<Channel>): Set<String> {
        val list = mutableSetOf<String>()
        list.add("All")
        channelList.map { list.add(it.type) }
        return list
    }

    fun searchChannels(
        channelList: List<Channel>,
        query: String,
        isSorted: Boolean,
    ): List<Channel> {
        // Ignores case and matches anywhere in the name, so "bbc" matches "World BBC", and an
        // empty query keeps every channel.
        val searchChannels =
            channelList.filter { it.channelName.contains(query, true) }
        return if (isSorted) searchChannels.sortedBy { it.channelName } else searchChannels
    }

    fun getTime(url: String): Flow<String> {
        // Nothing runs until a collector subscribes, and each collection calls the repository
        // again.
        return flow {
            when (val response = repository.getTime(url)) {
                is Result.Success -> {
                    // The difference from LivePreSavedObject.recordTime is emitted as text, so a
                    // time of 1000 with a recordTime of 400 emits "600".
                    val getTime = response.data?.let { it.time - LivePreSavedObject.recordTime }
                    emit(getTime.toString())
                }

                is Result.Error -> {
                }
            }
        }
    }

    fun addChannelToFavorite(channel: Channel) {
        val url = generateFavoriteOperationUrl(
            favoriteType = FavoriteType.LIVE,
            favoriteOperation = "add",
            contentID = channel.id.toString()
        )
        // Fire-and-forget: the request's result is not read, so response stays unchanged.
        viewModelScope.launch(dispatcher.io) {
            repository.addChannelToFavorite(url)
        }
    }

    fun deleteChannelFromFavorite(channel: Channel) {
        val url = generateFavoriteOperationUrl(
            favoriteType = FavoriteType.LIVE,
            favoriteOperation = "delete",
            contentID = channel.id.toString()
        )
        viewModelScope.launch(dispatcher.io) {
            repository.deleteChannelFromFavorite(url)
        }
    }
}
