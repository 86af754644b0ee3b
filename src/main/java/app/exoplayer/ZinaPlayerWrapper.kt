/*
 * Wraps one SimpleExoPlayer in the BasePlayer contract. The constructor builds the player at once,
 * play and setSource give it a new HLS media source and prepare it, and release tears it down. A
 * single Player.Listener maps ExoPlayer's state ints onto PlayerState values and forwards errors
 * with their code name. After release the player field is null, so every player call made through
 * player?. does nothing.
 */
package app.exoplayer

import android.content.Context
import android.net.Uri
import app.player2.BasePlayer
import app.player2.PlayerState
import app.stats.PlayerStatistics
import com.cyleto.ui.base.player.factory.ExoPlayerFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes

/**
 * The VOD player of SharedVodPlayerFragment: one SimpleExoPlayer playing an HLS URL (built as the
 * other VOD players build theirs, with ExoPlayerFactory). It reports the engine state through
 * [onState] and every playing/loading change through [onPositionChanged] (where the fragment saves
 * the watch position), as PlayerController does for live channels.
 */
class ZinaPlayerWrapper(
    private val context: Context,
    private val onState: (PlayerState) -> Unit,
    private val onPositionChanged: () -> Unit
) : BasePlayer<SimpleExoPlayer>() {

    /**
     * One factory supplies the renderers, load control, track selector and HLS source factory, so
     * the player and every source share its settings.
     */
    private val factory = ExoPlayerFactory(context)

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            onState(
                when (state) {
                    // STATE_IDLE and any other value fall through to Idle, and READY gets a fresh
                    // PlayerStatistics each time.
                    Player.STATE_BUFFERING -> PlayerState.Loading.INSTANCE
                    Player.STATE_READY -> PlayerState.Ready(PlayerStatistics())
                    Player.STATE_ENDED -> PlayerState.Ended.INSTANCE
                    else -> PlayerState.Idle.INSTANCE
                }
            )
        }

        override fun onPlayerError(error: PlaybackException) {
            onState(PlayerState.Error(error, error.errorCodeName))
        }

        // Both changes call the same callback, so a pause, a resume or the start of buffering each
        // cause one onPositionChanged call.
        override fun onIsPlayingChanged(isPlaying: Boolean) = onPositionChanged()

        override fun onIsLoadingChanged(isLoading: Boolean) = onPositionChanged()
    }

    init {
        // Built in init, so the player exists as soon as the wrapper does.
        prepareSource()
    }

    override fun prepareSource() {
        player = SimpleExoPlayer.Builder(context, factory.renderersFactory)
            .setLoadControl(factory.defaultLoadControl)
            .setTrackSelector(factory.trackSelector)
            .build().apply {
                // playWhenReady makes playback start as soon as prepare has buffered enough, with
                // no separate play call.
                playWhenReady = true
                addListener(listener)
            }
    }

    override fun play(url: String, mode: Int, preBufferDuration: Long, softResume: Boolean) {
        // The base play runs before the engine is given the new source.
        super.play(url, mode, preBufferDuration, softResume)
        player?.apply {
            setMediaSource(factory.hlsMediaSourceFactory.createMediaSource(MediaItem.fromUri(url)))
            prepare()
        }
    }

    /** Plays [url] (already decrypted) from its start. */
    fun load(url: String) = play(url, 0, 0L, false)

    /** The server's "content reload": the same player (the one the view shows) plays the URL again. */
    fun reload() = softResume()

    /** Plays [mediaUrl] with the SubRip subtitle at [subtitles] ("" = none) from the current position. */
    override fun setSource(mediaUrl: String, subtitles: String) {
        // Captured before the source is replaced, because setMediaSource resets the position;
        // seekTo after prepare restores it.
        val position = getCurrentPosition()
        val subtitle = MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitles))
            .setMimeType(MimeTypes.APPLICATION_SUBRIP)
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()
        // the media item names its side-loaded subtitle; the HLS source plays the stream and a
        // SubRip source beside it the subtitle
        val item = MediaItem.Builder().setUri(mediaUrl)
            .setSubtitleConfigurations(if (subtitles.isEmpty()) emptyList() else listOf(subtitle))
            .build()
        val media = factory.hlsMediaSourceFactory.createMediaSource(item)
        // With subtitles, MergingMediaSource plays the HLS stream and the side-loaded SubRip track
        // together; C.TIME_UNSET leaves the subtitle's duration unknown.
        val source = if (subtitles.isEmpty()) media else MergingMediaSource(
            media,
            SingleSampleMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(subtitle, C.TIME_UNSET)
        )
        // url is the base class's field, set here so that it names the media now playing.
        url = mediaUrl
        player?.apply {
            setMediaSource(source)
            prepare()
            // Example: at 42000 ms, switching subtitles resumes the new source at 42000 ms.
            seekTo(position)
        }
    }

    /**
     * Gives 0 once the player has been released.
     */
    override fun getCurrentPosition(): Long = player?.currentPosition ?: 0L

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    override fun stop() {
        player?.stop()
    }

    /** Releases the player for good (the fragment is destroyed). */
    fun release() {
        cancelJobs()
        // The listener is removed before release, so state changes that happen during release are
        // not reported to onState.
        player?.removeListener(listener)
        player?.release()
        player = null
    }
}
