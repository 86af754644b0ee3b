/*
 * Zero-argument Kotlin lambda object. When invoked, it asks ViewAnimations to scale the stored
 * view to 1.0f over the stored duration, then runs onEnd and returns Unit.
 */
package app.ui;

import android.view.View;

import app.function.Function0;

import app.media.ViewAnimations;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class AlphaResetCallback extends Lambda implements Function0 {
    public final View view;
    public final long duration;
    public final Function0<Unit> onEnd;
    public AlphaResetCallback(View view, long duration, Function0<Unit> onEnd) {
        super(0);
        this.view = view;
        this.duration = duration;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke() {
        ViewAnimations.animateScale(view, 1.0f, duration);
        // onEnd runs as soon as animateScale returns, inside the same invoke call.
        onEnd.invoke();
        return Unit.INSTANCE;
    }
}
