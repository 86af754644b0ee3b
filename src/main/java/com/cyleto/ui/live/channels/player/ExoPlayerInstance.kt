/*
 * Plays HLS channel streams with ExoPlayer and keeps live playback running without user action.
 * play() releases any earlier player, builds a new one from the factory's renderers, load control
 * and track selector, stores the URL in PlayerLifecycleObserver.cachedUrl, and prepares an HLS
 * source. A Player.Listener resumes playback after position jumps. It rebuilds the source from the
 * cached URL when playback falls behind the live window, and also whenever playing stops outside
 * time shift. An analytics listener records decoder names, which are combined with the current
 * formats each time the player reaches STATE_READY.
 */
package com.cyleto.ui.live.channels.player

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ui.PlayerView
import com.cyleto.ui.base.player.PlayerInstance
import com.cyleto.ui.base.player.factory.ExoPlayerFactory
import app.stats.AudioStatistics
import app.stats.PlayerStatistics
import app.stats.VideoStatistics
import timber.log.Timber

class ExoPlayerInstance(private val context: Context) : PlayerInstance() {

    companion object {
        /**
         * 120000 ms gives two-minute steps for both seek back and seek forward.
         */
        private const val TIME_SHIFT_SEEK_INCREMENT = 120000L
        /**
         * Lives in the companion object, so every instance shares it, and onIsPlayingChanged reads
         * it at event time; true turns off the restart-on-stop behaviour.
         */
        var isTimeShiftInstance = false
    }

    override val factory = ExoPlayerFactory(context)

    /**
     * Declared above the init block so it is already built when initPlayer attaches it; property
     * initializers run in order.
     */
    private val exoListener = getExoEventListener()

    /**
     * What the player decodes, taken each time it gets ready (the menu's ShowStats shows it); the
     * decoder names come from the analytics listener, and "ffmpeg" counts as software decoding.
     */
    var playerStatistics = PlayerStatistics()
        private set
    /**
     * Stays "UNKNOWN" until a decoder reports in, and is not reset when play rebuilds the player.
     */
    private var videoDecoder = "UNKNOWN"
    private var audioDecoder = "UNKNOWN"
    private val decoderListener = object : AnalyticsListener {
        override fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
            videoDecoder = decoderName
        }

        override fun onAudioDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
            audioDecoder = decoderName
        }
    }

    init {
        initPlayer(context)
    }


    /**
     * Always builds a fresh player instead of reusing one; a null playerView keeps the view
     * attached earlier, and initPlayer binds that view to the new player.
     */
    override fun play(url: String, playerView: PlayerView?) {
        if (hlsMediaSource != null || exoplayer != null) {
            releasePlayer()
        }
        playerView?.let { exoplayerView = it }
        initPlayer(context)
        // Stored before the source is made so replayChannelWithoutRelease can rebuild the same
        // stream later.
        PlayerLifecycleObserver.cachedUrl = url
        hlsMediaSource = factory.hlsMediaSourceFactory.createMediaSource(MediaItem.fromUri(url))
        hlsMediaSource?.let {
            exoplayer?.setMediaSource(it)
            exoplayer?.prepare()
        }
    }

    /**
     * Each new player gets both listeners and playWhenReady set, so playback starts as soon as
     * prepare finishes.
     */
    private fun initPlayer(context: Context) {
        exoplayer = SimpleExoPlayer.Builder(context, factory.renderersFactory)
            .setLoadControl(factory.defaultLoadControl)
            .setTrackSelector(factory.trackSelector)
            .setSeekBackIncrementMs(TIME_SHIFT_SEEK_INCREMENT)
            .setSeekForwardIncrementMs(TIME_SHIFT_SEEK_INCREMENT)
            .build()

        Timber.d("isTimeShiftEnabled: $isTimeShiftInstance")

        exoplayerView?.player = exoplayer
        exoplayer?.playWhenReady = true

        exoplayer?.addListener(exoListener)
        exoplayer?.addAnalyticsListener(decoderListener)
    }

    private fun getExoEventListener(): Player.Listener {
        return object : Player.Listener {
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                Timber.d("onPositionDiscontinuity: $reason")
                // The comparison with true is false when no player exists, so nothing is called
                // then.
                if (exoplayer?.isPlaying?.not() == true) {
                    exoplayer?.play()
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // A new snapshot is taken on every READY, including after each automatic replay.
                if (playbackState == Player.STATE_READY) playerStatistics = collectStatistics()
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // Falling behind the live window is recovered by swapping in a new source on the
                // same player; other errors are only logged.
                if (factory.isBehindLiveWindow(error as ExoPlaybackException)) {
                    replayChannelWithoutRelease()
                    Timber.d("onPlayerError: BEHIND: $error")
                }
                Timber.d("onPlayerError: $error")
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                Timber.d("onIsPlayingChanged: $isPlaying")
                // Live playback restarts itself when it stops; time shift does not
                if (isPlaying.not() && isTimeShiftInstance.not()) {
                    replayChannelWithoutRelease()
                }
            }
        }
    }

    /**
     * Without a player this returns empty statistics; missing formats give "UNKNOWN" and a sample
     * rate of -1, and the size reads like "1920x1080".
     */
    private fun collectStatistics(): PlayerStatistics {
        val player = exoplayer ?: return PlayerStatistics()
        val video = player.videoFormat
        val audio = player.audioFormat
        return PlayerStatistics(
            VideoStatistics(
                !videoDecoder.equals("ffmpeg", ignoreCase = true), videoDecoder, video?.sampleMimeType ?: "UNKNOWN",
                "${player.videoSize.width}x${player.videoSize.height}", video?.codecs ?: "UNKNOWN"
            ),
            AudioStatistics(
                !audioDecoder.equals("ffmpeg", ignoreCase = true), audioDecoder, audio?.sampleMimeType ?: "UNKNOWN",
                audio?.codecs ?: "UNKNOWN", audio?.sampleRate ?: -1
            )
        )
    }

    /**
     * Keeps the current player and its listeners and only replaces the media source, unlike play.
     */
    private fun replayChannelWithoutRelease() {
        hlsMediaSource = factory.hlsMediaSourceFactory
            .createMediaSource(MediaItem.fromUri(PlayerLifecycleObserver.cachedUrl ?: ""))

        hlsMediaSource?.let {
            exoplayer?.setMediaSource(it)
            exoplayer?.prepare()
        }
    }
}
