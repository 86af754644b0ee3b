/*
 * Adapter that forwards each ValueAnimator frame to a stored Kotlin function, so a lambda receives
 * the animator and can read its current value.
 */
package ui.animation;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Function1 colorUpdateListener;

    public ColorUpdateListener(Function1 function1) {
        this.colorUpdateListener = function1;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Function1 function1 = this.colorUpdateListener;
        // A null stored function is not caught when the listener is built. It throws here instead,
        // on the first animation frame.
        Intrinsics.checkNotNullParameter(function1, "$colorUpdateListener");
        Intrinsics.checkNotNullParameter(valueAnimator, "animator");
        function1.invoke(valueAnimator);
    }
}
