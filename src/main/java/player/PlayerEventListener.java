/*
 * Event logger that also tracks the names of the active audio and video decoders and forwards
 * selected player events to two callbacks. Playing and loading changes trigger onPositionChanged,
 * and video codec errors are logged and passed to onError. A decoder name reads "UNKNOWN" until a
 * decoder of that kind is initialized and again after it is released.
 */
package player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.AppLogger;

import h5.MappingTrackSelector;

import jf.Unit;

import k5.EventLogger;

import app.tasks.AnalyticsListener;

import tf.Function0;
import tf.Function1;

public final class PlayerEventListener extends EventLogger {

    public final Function1<Exception, Unit> onError;
    public final Function0<Unit> onPositionChanged;

    public PlayerEventListener(
            @Nullable MappingTrackSelector trackSelector,
            Function1<? super Exception, Unit> onError,
            Function0<Unit> onPositionChanged
    ) {
        super(trackSelector);

        // The cast lets the field be stored; a handler that accepts any supertype of Exception
        // still accepts every exception passed to it.
        this.onError = (Function1<Exception, Unit>) onError;
        this.onPositionChanged = onPositionChanged;
        videoDecoderName = "UNKNOWN";
        audioDecoderName = "UNKNOWN";
    }

    public String videoDecoderName;
    public String audioDecoderName;

    @Override
    public void onAudioDecoderInitialized(@NonNull AnalyticsListener.EventTime eventTime, @NonNull String decoderName) {
        audioDecoderName = decoderName;
    }

    @Override
    public void onAudioDecoderReleased(@NonNull AnalyticsListener.EventTime eventTime, @NonNull String decoderName) {
        // Super runs first, then the name resets, so after a release the name reads "UNKNOWN"
        // until the next initialization.
        super.onAudioDecoderReleased(eventTime, decoderName);
        audioDecoderName = "UNKNOWN";
    }

    @Override
    public void onVideoDecoderInitialized(@NonNull AnalyticsListener.EventTime eventTime, @NonNull String decoderName) {
        videoDecoderName = decoderName;
    }

    @Override
    public void onVideoDecoderReleased(@NonNull AnalyticsListener.EventTime eventTime, @NonNull String decoderName) {
        super.onVideoDecoderReleased(eventTime, decoderName);
        videoDecoderName = "UNKNOWN";
    }

    @Override
    public void onIsPlayingChanged(@NonNull AnalyticsListener.EventTime eventTime, boolean isPlaying) {
        super.onIsPlayingChanged(eventTime, isPlaying);
        onPositionChanged.invoke();
    }

    @Override
    public void onLoadingChanged(@NonNull AnalyticsListener.EventTime eventTime, boolean isLoading) {
        super.onLoadingChanged(eventTime, isLoading);
        onPositionChanged.invoke();
    }

    @Override
    public void onVideoCodecError(
            @NonNull AnalyticsListener.EventTime eventTime,
            @NonNull Exception videoCodecError
    ) {
        // Super is not called, so this error goes only to the app log and to onError.
        AppLogger.log("onVideoCodecError: " + videoCodecError.getLocalizedMessage());
        onError.invoke(videoCodecError);
    }


}
