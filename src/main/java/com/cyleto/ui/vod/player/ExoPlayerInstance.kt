package com.cyleto.ui.vod.player

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.cyleto.ui.base.player.factory.ExoPlayerFactory

/**
 * Wraps one player bound to one PlayerView; the player is built in init, so every other member
 * assumes it exists.
 */
class ExoPlayerInstance(private val context: Context, private val playerView: PlayerView) {
    private val factory = ExoPlayerFactory(context)

    private lateinit var exoplayer: SimpleExoPlayer

    private lateinit var mediaSource: HlsMediaSource

    init {
        initPlayer(context, playerView)
    }

    fun playVod(url: String) {
        //This method sets the mediaSource, then exoPlayer, then prepare the exoPlayer
        mediaSource = factory.hlsMediaSourceFactory.createMediaSource(
            MediaItem.fromUri(url)
        )
        exoplayer.setMediaSource(mediaSource)
        exoplayer.prepare()
    }

    /**
     * Call only after playVod, since mediaSource must already be set or this throws on the
     * uninitialized lateinit.
     */
    fun addSubtitle(url: String) {

        // Read the position before replacing the source, because setMediaSource resets playback to
        // the start.
        val playbackPosition = exoplayer.currentPosition
        val uri = Uri.parse(url)
        val subtitle = MediaItem.Subtitle(uri, MimeTypes.APPLICATION_SUBRIP, "ar", C.SELECTION_FLAG_DEFAULT)
        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()
        val subtitleSource = SingleSampleMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(subtitle, C.TIME_UNSET)

        // Merges the video with the subtitle track; calling this again replaces any earlier
        // subtitle rather than adding another.
        val mergedSource = MergingMediaSource(mediaSource, subtitleSource)
        exoplayer.setMediaSource(mergedSource)
        // No prepare here: the player already prepared in playVod picks up the new source.
        exoplayer.seekTo(playbackPosition)

    }

    private fun initPlayer(context: Context, playerView: PlayerView) {
        //exoplayer's core components(LoadControl, RenderersFactory, TrackSelector)
        exoplayer = SimpleExoPlayer.Builder(context, factory.renderersFactory)
            .setLoadControl(factory.defaultLoadControl)
            .setTrackSelector(factory.trackSelector)
            .build().apply {
                playerView.player = this
                // With playWhenReady set once here, every later prepare starts playing without an
                // explicit play call.
                playWhenReady = true
            }
    }

    /**
     * Gets the exoplayer's totalDuration
     * @return [Long]
     */
    val totalDuration: Long
        get() = exoplayer.duration

    /**
     * Matches exoplayer.currentPosition, in milliseconds, the same unit seekTo takes.
     */
    val currentPosition: Long
        get() = exoplayer.currentPosition

    fun seekTo(playbackPosition: Long) {
        exoplayer.seekTo(playbackPosition)
    }

    // Stops the player but keep exoplayer instance alive
    fun stop() = exoplayer.stop()

    // Loads the stopped player's source again, from the position where it stopped
    fun prepare() = exoplayer.prepare()

    /**
     * releases the current player.
     * Should be called if you are sure about the removal of the exoplayer,
     * such as when the lifecycle Owner
     * or the view is finalizing it's destruction
     */
    fun releasePlayer() {
        // After release this instance cannot play again; a new ExoPlayerInstance is needed.
        with(exoplayer) {
            this.stop()
            this.release()
        }
    }

}
