/*
 * Wraps an ExoPlayer that starts each URL as soon as it is prepared, fades its audio in, and
 * reports through two callbacks whether the trailer became ready or stopped.
 */
package app.trailer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import kotlinx.coroutines.delay

class TrailerPlayer(
    context: Context,
    private val onReady: () -> Unit,
    private val onError: () -> Unit,
) {
    /**
     * Assigned in init, so it is always set once construction finishes.
     */
    lateinit var player: SimpleExoPlayer

    init {
        player = SimpleExoPlayer.Builder(
            context,
            DefaultRenderersFactory(context),
            DefaultExtractorsFactory(),
        ).build()
        player.addListener(PlayerListener(this))
        player.playWhenReady = true
    }

    /**
     * Suspends the caller through the whole fade: from 0 in steps of 0.05 every 250 ms, about 20
     * steps or roughly 5 seconds to full volume; cancelling the coroutine stops the fade at its
     * current level.
     */
    suspend fun play(url: String) {
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(url)).build()
        // Replaces any previously set trailer, so each call plays only this URL.
        player.setMediaItems(listOf(mediaItem))
        player.prepare()
        player.playWhenReady = true
        player.volume = 0f
        // Fade the trailer audio in gradually
        while (player.volume < 1f) {
            delay(250L)
            player.volume =
                (player.volume + 0.05f)
        }
    }

    /**
     * The listener stays registered: ready reports the trailer shown; idle or ended (stopped,
     * failed or finished) reports its end.
     */
    private class PlayerListener(private val playerPlayer: TrailerPlayer) : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            playerPlayer.onError()
            playerPlayer.player.stop()
        }

        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_READY) {
                playerPlayer.onReady()
            } else if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
                playerPlayer.onError()
            }
        }
    }
}
