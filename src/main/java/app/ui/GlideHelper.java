/*
 * Attaches a Glide RequestListener to a drawable request. The listener forwards a failed load to
 * onFailed and a successful load to onReady. The method returns the builder Glide hands back, so
 * callers can keep chaining.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GlideHelper {
    public static final RequestBuilder<Drawable> withReadyListener(RequestBuilder<Drawable> requestBuilder, final Function0<Boolean> onReady, final Function0<Boolean> onFailed) {
        RequestBuilder<Drawable> result = requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The Boolean from onFailed goes straight back to Glide; true tells Glide the
                // failure was handled, so the target's own failure handling is skipped.
                return onFailed.invoke();
            }

            @Override
            public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning true here stops Glide from putting the drawable on the target, so an
                // onReady that wants the image shown must return false.
                return onReady.invoke();
            }
        });
        // Throws if listener returned null, before the builder leaves this method.
        Intrinsics.checkNotNullExpressionValue(result, "onReady: () -> Boolean =\u2026     ) = onReady()\n    })");
        return result;
    }
}
