/*
 * Codec selector that first gets the decoder list from n_2.b. For MIME types that fail the "audio"
 * check, it replaces that list with one MediaCodecInfo named from the device manufacturer and part
 * of the MIME type. Any exception in that step is logged, and the list from n_2.b is returned
 * unchanged.
 */
package player;

import android.os.Build;

import androidx.annotation.NonNull;

import bg.j_2;

import ch.AppLogger;

import e.d_2;

import i4.MediaCodecInfo;
import i4.MediaCodecSelector;
import i4.MediaCodecUtil;
import i4.n_2;

import java.util.List;
import java.util.Locale;

import kf.k_2;

public final class VideoDecoderSelector implements MediaCodecSelector {

    public static final VideoDecoderSelector instance = new VideoDecoderSelector();

    @NonNull
    @Override
    public List<MediaCodecInfo> getDecoderInfos(
            @NonNull final String mimeType,
            final boolean requiresSecureDecoder,
            final boolean requiresTunnelingDecoder
    ) throws MediaCodecUtil.DecoderQueryException {

        String manufacturerName = Build.MANUFACTURER;

        // This query runs before the try, so its list is the result whenever the replacement is
        // skipped, gets a null piece, or throws.
        List<MediaCodecInfo> decoderInfos = n_2.b.getDecoderInfos(
                mimeType,
                requiresSecureDecoder,
                requiresTunnelingDecoder
        );

        try {
            if (!j_2.D(mimeType, "audio", true)) {
                String secondString = (String) k_2.D(j_2.M(mimeType, new String[]{"/"}, 0, 6));

                if (secondString != null) {
                    // The name joins "OMX.", the lowercased manufacturer, the piece taken from
                    // mimeType above and a fixed suffix; mimeType fills both type arguments.
                    decoderInfos = d_2.s(MediaCodecInfo.newInstance(
                            "OMX." + manufacturerName.toLowerCase(Locale.ROOT) + "." + secondString + ".decoder.awesome",
                            mimeType,
                            mimeType,
                            null,
                            true,
                            false,
                            true,
                            true,
                            false
                    ));
                }
            }
        } catch (Exception e) {
            AppLogger.log("FAILED : " + e.getMessage());
        }

        return decoderInfos;
    }
}
