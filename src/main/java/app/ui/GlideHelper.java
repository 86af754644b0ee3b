package app.ui;

import android.graphics.drawable.Drawable;

import app.function.Function0;

import com.bumptech.glide.RequestBuilder;

import k3.RequestListener;

import uf.Intrinsics;

public final class GlideHelper {
    /**
     * Attaches a listener that routes a() to onFailed and b(Object) to onReady. Each callback's
     * boolean is returned unchanged, and the loaded Drawable is not passed on.
     */
    public static final RequestBuilder<Drawable> withReadyListener(RequestBuilder<Drawable> requestBuilder, final Function0<Boolean> onReady, final Function0<Boolean> onFailed) {
        RequestBuilder<Drawable> result = requestBuilder.E(new RequestListener<Drawable>() {
            @Override
            public final boolean a() {
                return onFailed.invoke();
            }

            @Override
            public final boolean b(Object obj) {
                Drawable resource = (Drawable) obj;
                return onReady.invoke();
            }
        });
        Intrinsics.e(result, "onReady: () -> Boolean =\u2026     ) = onReady()\n    })");
        return result;
    }
}
