/*
 * Wraps a player into an HLS playback controller that turns player callbacks into PlayerState
 * values for eventHandler. Construction prepares the player and registers two listeners: the
 * anonymous one maps playback states and errors, and positionTracker supplies decoder names and
 * position updates. play can sign the URL and loads one HLS source, while setSource swaps in an
 * HLS source merged with subtitles and returns to the saved position. stopPlayback hands both
 * listeners back to the player, and cancelJobs runs the base cancellation before two more player
 * calls.
 */
package player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.cyleto.common.security.hashing.HashGenerator
import decryptor.getDecryptor
import j5.r_2
import j5.s_2
import j5.u_2
import k5.a_2
import k5.o_2
import logging.AppLogger
import app.media.AppConfig
import media.MediaConstants
import app.player2.BasePlayer
import app.player2.PlayerState
import q3.e1
import q3.k0_2
import q3.l0_2
import q3.n_2
import q3.t0_2
import q3.v0_2
import q3.w0_2
import s4.j0_2
import s4.m0_2
import s4.y
import app.stats.AudioStatistics
import app.stats.PlayerStatistics
import app.stats.VideoStatistics
import x3.f_2
import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.util.TimeZone

/**
 * PlayerController
 * Controller for HLS playback, includes configuration and player controls
 *
 *
 * @param context - context used to build the player
 * @param eventHandler - event handler for player event listener
 */
internal class PlayerController(
    private val context: Context,
    private val eventHandler: (BasePlayer<e1>, PlayerState) -> Unit,
    private val onPositionChanged : () -> Unit,
) : BasePlayer<e1>() {

    /**
     * Supplies the player, the data source factory and the HLS media source factory used below.
     */
    private val playerSettings: PlayerSettings = PlayerSettings(context)

    /**
     * Every exception passed here reaches eventHandler as an Error with code E12.
     */
    private val exceptionHandler : (Exception) -> Unit = {
        eventHandler(this@PlayerController, PlayerState.Error(it, "E12"))
    }

    /**
     * Shares the data source factory with the player, and its decoder names feed the Ready
     * statistics.
     */
    private val positionTracker = PlayerEventListener(playerSettings.dataSourceFactory, exceptionHandler, onPositionChanged)

    private val listener: w0_2.d_2 = object : w0_2.d_2 {

        // Maps states 1 to 4 to a PlayerState; any other value returns early, so eventHandler is
        // not called.
        override fun S(state: Int) {
            AppLogger.log("onPlaybackStateChanged: $state")
            // 1 idle, 2 buffering, 3 ready, 4 ended
            eventHandler(
                this@PlayerController, when (state) {
                    2 -> PlayerState.Loading
                    4 -> PlayerState.Ended
                    1 -> PlayerState.Idle
                    3 -> {

                        //collect player stats
                        val isHardware = !positionTracker.videoDecoderName.equals("ffmpeg", ignoreCase = true)

                        // Format fields missing on the player fall back to UNKNOWN, and the size
                        // string joins N.a and N.b with x, so 1920 and 1080 give 1920x1080.
                        val videoStatistics = VideoStatistics(
                            isHardware,
                            positionTracker.videoDecoderName,
                            player?.s?.q ?: "UNKNOWN",
                            "${player?.N?.a}x${player?.N?.b}",
                            player?.s?.n ?: "UNKNOWN",
                        )

                        val isHardwareAudio = !positionTracker.audioDecoderName.equals("ffmpeg", ignoreCase = true)
                        // Uses the same ffmpeg rule as video, and a missing t.E is reported as -1.
                        val audioStatistics = AudioStatistics(
                            isHardwareAudio,
                            positionTracker.audioDecoderName,
                            player?.t?.q ?: "UNKNOWN",
                            player?.t?.n ?: "UNKNOWN",
                            player?.t?.E ?: -1,
                        )

                        val statistics = PlayerStatistics(videoStatistics, audioStatistics)
                        PlayerState.Ready(statistics)
                    }

                    else -> return
                }
            )
        }

        // Works in a fixed order: an s4.b_2 anywhere in the cause chain leads to softResume, and
        // otherwise only the direct cause decides which error code, if any, is sent.
        override fun K(error: t0_2) {

            try {
                AppLogger.log("onPlayerError: ${error.localizedMessage}")
                var isBehindLiveWindow = false

                val sourceException = error as n_2

                // type 0 marks an error raised by the media source
                if (sourceException.h == 0) {

                    a_2.d(sourceException.h == 0)
                    val cause = error.cause!!

                    var e: Throwable? = cause as IOException

                    // Follows cause links until one is an s4.b_2 or the chain runs out at null.
                    while (e != null) {
                        if (e is s4.b_2) {
                            isBehindLiveWindow = true
                            break
                        } else {
                            e = e.cause
                        }
                    }
                }

                if (isBehindLiveWindow) {
                    softResume()
                } else {

                    val errorCause = error.cause

                    // Causes other than u_2.c_2 are reported as a generic error, and jobs are not cancelled.
                    if (errorCause !is u_2.c_2) {
                        exceptionHandler(error)
                        return
                    }
                    // Jobs are cancelled for every u_2.c_2 before a state is sent below.
                    cancelJobs()
                    AppLogger.log("onPlayerError: errorCause $errorCause")
                    val someError = errorCause as u_2.c_2

                    // An UnknownHostException inside the cause maps to E60 before any HTTP status
                    // is looked at.
                    if (someError.cause is UnknownHostException) {
                        eventHandler(
                            this@PlayerController,
                            PlayerState.Error(error, "E60")
                        )
                    } else if (error.cause as u_2.c_2 is u_2.e_2) {

                        val errorRespond = error.cause as u_2.e_2

                        // For example, status 403 gives E13 and 404 gives E14, while an unmapped
                        // status such as 429 is sent as the text 429.
                        val errorCode = when (errorRespond.g) {
                            HttpURLConnection.HTTP_FORBIDDEN -> "E13"
                            HttpURLConnection.HTTP_UNAUTHORIZED -> "E11"
                            HttpURLConnection.HTTP_NOT_FOUND -> "E14"
                            HttpURLConnection.HTTP_GONE -> "E110"
                            HttpURLConnection.HTTP_BAD_REQUEST -> "E10"
                            HttpURLConnection.HTTP_INTERNAL_ERROR -> "E20"
                            HttpURLConnection.HTTP_BAD_GATEWAY -> "E22"
                            else -> errorRespond.g.toString()
                        }


                        eventHandler(
                            this@PlayerController,
                            PlayerState.Error(error, errorCode)
                        )
                    } else {
                        // Other u_2.c_2 causes still report E12 through exceptionHandler, after
                        // jobs have already been cancelled.
                        exceptionHandler(error)
                    }

                }

            } catch (ex: Exception) {
                // Any exception thrown while the error is being classified ends up here: jobs are
                // cancelled, the exception is logged, and no state reaches eventHandler.
                cancelJobs()
                AppLogger.log("Exception happened :${ex.localizedMessage}")
            }
        }

        // The remaining callbacks are empty, so only S and K send states.
        override fun I() {
        }

        override fun h(volume: l5.u_2) {
        }

        override fun m0(isPlaying: Boolean) {
        }

        override fun a0() {
        }

        override fun i0(
            oldPosition: w0_2.e_2,
            newPosition: w0_2.e_2,
            reason: Int
        ) {
        }

        override fun J(metadata: v0_2) {

        }

        override fun H(tracks: List<*>) {

        }

        override fun d() {

        }

        override fun h0(trackGroups: m0_2, trackSelections: h5.i_2) {

        }

        override fun N(mediaItem: l0_2) {

        }

        override fun U(item: k0_2, reason: Int) {

        }

        override fun Q(commands: w0_2.a_2) {

        }

        override fun y(repeatMode: Int) {

        }

        override fun M(speed: Float) {
        }

        override fun a(matches: Boolean) {
        }

        override fun F() {
        }

        override fun z(metadata: j4.a_2) {

        }

        override fun o(repeatMode: Int) {

        }

        override fun l(playWhenReady: Boolean, playbackState: Int) {

        }

        override fun Z(shuffleModeEnabled: Boolean) {

        }

        override fun b() {
        }

        override fun i() {
        }

        override fun c() {
        }

        override fun D(isLoading: Boolean) {

        }

        override fun T(playWhenReady: Boolean, reason: Int) {

        }

        override fun t(cues: List<*>) {

        }

        override fun c0(videoSize: Int, videoWidth: Int) {

        }

        override fun b0(track: w0_2.c_2) {

        }

        override fun k(repeatMode: Int) {
        }

        override fun r() {
        }
    }

    init {
        // Runs at construction, so player is set before any play call.
        prepareSource()
    }

    override fun getCurrentPosition(): Long = player?.g() ?: 0L

    override fun prepareSource() {
        val builder = e1.a_2(context, playerSettings.player, f_2())

        // the builder may only be used once
        a_2.d(!builder.s)
        builder.d = playerSettings.dataSourceFactory
        a_2.d(!builder.s)
        builder.s = true
        player = e1(builder).apply {
            d(true)
            s(listener)
            val listeners = l.j
            // positionTracker is wrapped in o_2.c_2 and added only while listeners.g is false;
            // stopPlayback later passes the unwrapped tracker to l.j.d.
            if (!listeners.g) {
                listeners.d.add(o_2.c_2(positionTracker))
            }
        }
    }

    override fun play(url: String, authLevel : Int, retryCount: Long, isRetry: Boolean) {
        super.play(url, authLevel, retryCount, isRetry)

        if (url.isEmpty()) {
            // The base play has already run, and an empty URL then only cancels jobs without
            // loading anything.
            cancelJobs()
            return
        }
        // Auth level 1 signs the URL with a hash, a time and the load count; any other level
        // leaves the URL unchanged.
        val finalUrl = if (authLevel == 1) {
            val debugLoadCount = loadCount
            // Sets the process-wide default time zone to UTC before the time is taken.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            // Seconds since the epoch plus AppConfig.lastSyncTimeNs, so 5,000 ms and an offset of
            // 3 give 8.
            val timestamp = System.currentTimeMillis() / 1000 + AppConfig.lastSyncTimeNs
            // The signed text is the decrypted key, the timestamp and the load count, joined by
            // commas.
            val msg = "${getDecryptor().decrypt(MediaConstants.authKey)},$timestamp,$debugLoadCount"
            val hash = HashGenerator.generateHash(msg)
            // For a.m3u8 with time 8 and count 2, this yields a.m3u8?hash=<hash>&time=8&count=2.
            Uri.parse(url).buildUpon()
                .appendQueryParameter("hash", hash)
                .appendQueryParameter("time", timestamp.toString())
                .appendQueryParameter("count", debugLoadCount.toString())
                .build().toString()
        } else {
            url
        }

        AppLogger.log("play: Auth: $authLevel Replay: $loadCount Delay:$retryCount ::: $finalUrl")

        val mediaItemBuilder = k0_2.c_2()
        mediaItemBuilder.b = Uri.parse(finalUrl)
        val mediaSource = playerSettings.hlsMediaSourceFactory.a(mediaItemBuilder.a())

        player?.apply {

            // setSource repeats this r0, q0, b sequence with its merged source.
            r0()
            d.q0(listOf(mediaSource))
        }

        player?.b()
    }

    override fun setSource(url: String, subtitles: String) {
        // The position is read before the source is replaced and passed to a0 afterwards, which is
        // the same call seekTo makes.
        val position = player?.g() ?: 0L

        // The subtitle URI becomes its own j0_2 source, which y merges with the HLS source.
        val subtitleSource = j0_2(
            k0_2.h_2(Uri.parse(subtitles)),
            r_2.a_2(),
            s_2()
        )

        val mediaItemBuilder = k0_2.c_2()
        mediaItemBuilder.b = Uri.parse(url)
        val mediaSource = playerSettings.hlsMediaSourceFactory.a(mediaItemBuilder.a())

        val mergedSource = y(mediaSource, subtitleSource)

        player?.apply {
            r0()
            d.q0(listOf(mergedSource))
        }

        player?.b()
        player?.a0(position)

    }

    override fun stopPlayback() {
        player?.h0()
        // Hands positionTracker and listener, the two registered in prepareSource, to l.j.d and F.
        player?.l?.j?.d(positionTracker)
        player?.F(listener)
    }

    override fun seekTo(position: Long) {
        player?.a0(position)
    }


    override fun cancelJobs() {
        // The base cancellation runs before the player's p0 and i0, and both the empty-URL path
        // and the error handling call this.
        super.cancelJobs()
        player?.p0()
        player?.i0()
    }
}
