package com.cyleto.ui.live.viewmodels.channels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channels.coroutines.ChannelsState
import app.crypto.CryptoKeys
import app.model.Channel
import app.repository.AppDispatchers
import app.result.ApiResult
import app.state.LoadState
import channel.remote.ChannelService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChannelsViewModel(
    private val repository: ChannelService,
    private val dispatcher: AppDispatchers
) : ViewModel() {

    private val _favorites = MutableStateFlow<LoadState>(LoadState.Loading)
    val favorites = _favorites

    private val _uiState = MutableStateFlow(ChannelsState())
    val uiState: StateFlow<ChannelsState> = _uiState.asStateFlow()

    lateinit var channels: ApiResult<List<Channel>>

    /**
     * Runs on the io dispatcher inside viewModelScope, so the request is cancelled when the view
     * model is cleared and no result is reported back.
     */
    fun addChannelToFavorite(channel: Channel) {
        viewModelScope.launch(dispatcher.io) {
            // The channel id is sent as text through CryptoKeys.withEncodedRequest with the action
            // "add", and the encoded result is handed to the repository call.
            CryptoKeys.withEncodedRequest(channel.id.toString(), 3, "add") { repository.addFavorite(it) }
        }
    }

    fun deleteChannelFromFavorite(channel: Channel) {
        viewModelScope.launch(dispatcher.io) {
            CryptoKeys.withEncodedRequest(channel.id.toString(), 3, "delete") { repository.deleteFavorite(it) }
        }
    }
}
