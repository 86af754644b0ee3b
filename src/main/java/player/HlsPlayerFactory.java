/*
 * Builds, once per instance, the objects used for HLS playback. These are an m_2 stored in player
 * with a decoder choice, an h5.d_2 made from the context, and an HlsMediaSource.Factory given a
 * v4.d_2 policy and an s_2 extractor.
 */
package player;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import bg.g_2;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import i4.n_2;

import j5.s_2;

import q3.m_2;

import uf.Intrinsics;

public final class HlsPlayerFactory {


    public final HlsMediaSource.Factory hlsMediaSourceFactory;
    public final h5.d_2 dataSourceFactory;

    public final m_2 player;

    public HlsPlayerFactory(@NonNull Context context) {
        w3.a_2.a_3 factory = new w3.a_2.a_3();
        v4.d_2 loadErrorPolicy = new v4.d_2(1, true);

        m_2 builder = new m_2(context);
        builder.b = 1;
        // VideoDecoderSelector is used only when all three tests pass: Android 5.1 (API 22), one
        // fixed package name, and g_2.z on the manufacturer. Every other device gets n_2.c.
        builder.c = Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 && Intrinsics.areEqual(context.getPackageName(), "com.istar.onlinetv") && g_2.z(Build.MANUFACTURER, "amlogic") ? VideoDecoderSelector.instance : n_2.c;
        this.player = builder;

        this.dataSourceFactory = new h5.d_2(context);

        s_2 defaultHlsExtractorFactory = new s_2();
        HlsMediaSource.Factory dataSourceFactory = new HlsMediaSource.Factory(
                factory
        );


        dataSourceFactory.b = loadErrorPolicy;
        dataSourceFactory.g = defaultHlsExtractorFactory;

        this.hlsMediaSourceFactory = dataSourceFactory;


    }


}
