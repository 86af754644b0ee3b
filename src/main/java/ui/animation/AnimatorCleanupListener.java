/*
 * Animator lifecycle listener that removes every update listener from the stored ValueAnimator
 * once an animation ends. The start, repeat and cancel callbacks only null-check their argument.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorCleanupListener implements Animator.AnimatorListener {
    public final ValueAnimator animator;

    public AnimatorCleanupListener(ValueAnimator valueAnimator) {
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Clears the stored animator, which need not be the one passed in. On Android, a cancelled
        // animation still receives onAnimationEnd, so this cleanup also runs after a cancel.
        this.animator.removeAllUpdateListeners();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
