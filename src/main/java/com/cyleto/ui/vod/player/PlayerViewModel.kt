/*
 * Keeps player screen state in a ViewModel: the chosen subtitle and the playback position. Each is
 * a read-only StateFlow backed by a private MutableStateFlow, and only the two setters write to
 * it.
 */
package com.cyleto.ui.vod.player

import androidx.lifecycle.ViewModel

import com.cyleto.domain.model.vod.Subtitle

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PlayerViewModel @Inject constructor() : ViewModel() {

    companion object {
        const val SUBTITLE_NONE = "No subtitle"

        /**
         * Both fields hold SUBTITLE_NONE, and this is the starting value of currentSubtitle, so
         * collectors get a Subtitle at once rather than null.
         */
        val emptySubtitle = Subtitle(SUBTITLE_NONE, SUBTITLE_NONE)
    }

    private val _currentSubtitle = MutableStateFlow<Subtitle>(emptySubtitle)
    val currentSubtitle: StateFlow<Subtitle>
        get() = _currentSubtitle

    /**
     * A plain var, not a flow, so a change to it notifies no one.
     */
    var currentSubtitlePosition = 0

    private val _currentPlaybackPosition = MutableStateFlow<Long>(0)
    val currentPlaybackPosition: StateFlow<Long>
        get() = _currentPlaybackPosition

    fun changeCurrentSubtitle(subtitle: Subtitle) {
        _currentSubtitle.value = subtitle
    }

    fun setCurrentPlaybackPosition(playbackPosition: Long){
        _currentPlaybackPosition.value = playbackPosition
    }

}
