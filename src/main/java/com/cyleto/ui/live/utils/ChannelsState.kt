/*
 * Describes what the channels screen should show. List and favorites states carry channels, the
 * type state carries type names, and time shift carries its stream URL.
 */
package com.cyleto.ui.live.utils

import com.cyleto.domain.model.live.Channel

sealed class ChannelsState {
    data class OpenList(val channels: List<Channel>) : ChannelsState()
    data class OpenType(val types: Set<String>) : ChannelsState()
    object Search : ChannelsState()
    object NumberSearch : ChannelsState()
    data class TimeShift(val timeShiftUrl: String) : ChannelsState()
    object Clear : ChannelsState()
    data class Favorites(val favoriteChannels: List<Channel>) : ChannelsState()
}
