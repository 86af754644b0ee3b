/*
 * Base for players that hold an ExoPlayer, its view and an HLS source; subclasses implement play
 * with their own factory, and stop or releasePlayer end playback.
 */
package com.cyleto.ui.base.player

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.cyleto.ui.base.player.factory.ExoPlayerFactory

abstract class PlayerInstance {
    protected var exoplayerView: PlayerView? = null
    protected var exoplayer: SimpleExoPlayer? = null
    protected var hlsMediaSource: HlsMediaSource? = null
    abstract val factory: ExoPlayerFactory

    // Player method...
    abstract fun play(url: String, playerView: PlayerView?)
    fun stop() {
        exoplayer?.stop()
    }
    /**
     * Nulls all three references, so the next play must build a fresh player; repeat calls do
     * nothing.
     */
    fun releasePlayer() {
        exoplayer?.stop()
        exoplayer?.release()
        exoplayer = null
        hlsMediaSource = null
        exoplayerView = null
    }
}
