/*
 * Zero-argument Kotlin lambda object. When invoked, it asks ViewAnimations to scale the stored
 * view to the value held in alpha over the stored duration, then runs onEnd and returns Unit.
 */
package app.ui;

import android.view.View;

import app.function.Function0;

import app.media.ViewAnimations;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class AnimatedCallback extends Lambda implements Function0 {
    public final View view;
    public final float alpha;
    public final long duration;
    public final Function0<Unit> onEnd;
    public AnimatedCallback(View view, float alpha, long duration, Function0<Unit> onEnd) {
        super(0);
        this.view = view;
        this.alpha = alpha;
        this.duration = duration;
        this.onEnd = onEnd;
    }
    @Override
    public final Object invoke() {
        // alpha is passed in the scale-target slot, the same argument that AlphaResetCallback
        // fixes at 1.0f.
        ViewAnimations.animateScale(view, alpha, duration);
        // onEnd runs as soon as animateScale returns, not through any completion listener set up
        // here.
        onEnd.invoke();
        return Unit.INSTANCE;
    }
}
