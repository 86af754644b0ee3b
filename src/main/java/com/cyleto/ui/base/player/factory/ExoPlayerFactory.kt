/*
 * Supplies the parts for HLS playback with ExoPlayer from one Context: a renderers factory, a load
 * control, a track selector and an HLS media source factory whose segments pass through a TS
 * extractor factory. The renderers use a codec selector that keeps every audio decoder but narrows
 * video to one decoder, preferring one named after the device maker. isBehindLiveWindow lets
 * callers recognise a stream that has fallen out of its live window.
 */
package com.cyleto.ui.base.player.factory

import android.content.Context
import android.os.Build
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import timber.log.Timber

@Suppress("unused")
class ExoPlayerFactory(context: Context) {
    /**
     * The returned list is what the renderer will try, so video gets one candidate; if anything
     * throws, the full default list is returned. Example: maker M with decoders [m.avc,
     * m.avc.secure, other.avc] yields [m.avc].
     */
    private val mediaCodecSelector: MediaCodecSelector =
        MediaCodecSelector { mimeType, requiresSecureDecoder, requiresTunnelingDecoder ->
            val defaultCodecInfoList = MediaCodecSelector.DEFAULT.getDecoderInfos(
                mimeType,
                requiresSecureDecoder,
                requiresTunnelingDecoder
            )
            try {
                // Any MIME type containing "audio", in any case, keeps all default decoders.
                if (mimeType.contains(AUDIO_MIME_TYPE, true))
                    return@MediaCodecSelector defaultCodecInfoList
                // Get manufacturer name of device for codec selection
                val manufacturerName = Build.MANUFACTURER
                val exoCodecSelectorBasedOnManufacturerName =
                    getExoCodecSelectorBasedOnManufacturerName(
                        manufacturerName,
                        defaultCodecInfoList
                    )
                Timber.d("codecName: Manufacturer: ${exoCodecSelectorBasedOnManufacturerName?.name} ::: $manufacturerName")
                // Without a maker match only the first default decoder is kept; on an empty list
                // first() throws and the catch returns that empty list.
                return@MediaCodecSelector if (exoCodecSelectorBasedOnManufacturerName == null) {
                    mutableListOf(defaultCodecInfoList.first())
                } else {
                    mutableListOf(exoCodecSelectorBasedOnManufacturerName)
                }
            } catch (e: Exception) {
                Timber.d("FAILED : ${e.message}")
                return@MediaCodecSelector defaultCodecInfoList
            }
        }

    private val dataSourceFactory = DefaultDataSourceFactory(context)
    private val hlsDataSourceFactory = DefaultHlsDataSourceFactory(dataSourceFactory)
    private val hlsExtractorsFactory =
        DefaultHlsExtractorFactory(
            DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES,
            true
        )

    /**
     * Extension renderers are on but ranked after the built-in ones, whose video decoders come
     * from the selector above.
     */
    val renderersFactory: DefaultRenderersFactory = DefaultRenderersFactory(context)
        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
        .setMediaCodecSelector(mediaCodecSelector)

    /**
     * Buffers between 10 s and 15 s of media ahead; the start and rebuffer thresholds keep the
     * library defaults.
     */
    val defaultLoadControl: DefaultLoadControl = DefaultLoadControl.Builder().apply {
        setBufferDurationsMs(
            MIN_BUFFER_MS,
            MAX_BUFFER_MS,
            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
        )
    }.build()

    val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)

    val hlsMediaSourceFactory: HlsMediaSource.Factory =
        HlsMediaSource.Factory(
            hlsDataSourceFactory
        ).setExtractorFactory(hlsExtractorsFactory)

    /**
     * Only source errors qualify; the cause chain is followed to any depth, so a wrapped
     * BehindLiveWindowException still counts.
     */
    fun isBehindLiveWindow(e: ExoPlaybackException): Boolean {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false
        }
        var cause: Throwable? = e.sourceException
        while (cause != null) {
            if (cause is BehindLiveWindowException) {
                return true
            }
            cause = cause.cause
        }
        return false
    }

    // Returns the last non-secure codec whose name contains the manufacturer name
    private fun getExoCodecSelectorBasedOnManufacturerName(
        manufacturerName: String,
        codecInfoList: MutableList<MediaCodecInfo>
    ): MediaCodecInfo? {
        var codecInfo: MediaCodecInfo? = null
        // The whole list is scanned, so the last match wins; the maker match ignores case.
        codecInfoList.map {
            if (it.name.contains(manufacturerName, true)) {
                if (!it.name.contains(SECURE_DECODER_SELECTOR)) {
                    codecInfo = it
                }
            }
        }
        return codecInfo
    }

    companion object {
        private const val AUDIO_MIME_TYPE = "audio"
        private const val SECURE_DECODER_SELECTOR = "secure"
        private const val MAX_BUFFER_MS = 15000
        private const val MIN_BUFFER_MS = 10000
    }
}
