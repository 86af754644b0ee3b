package com.cyleto.ui.vod.player.subtitle

import com.cyleto.domain.model.vod.Subtitle

/**
 * Receives the subtitle a user taps in the selection list.
 */
interface SubtitleItemListener {
    fun onSubtitleItemClicked(subtitle: Subtitle)
}
