/*
 * Starts the animator before returning it, so callers can cancel it; each update's animatedValue
 * is ArgbEvaluator's blend of from and to.
 */
package animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator

/** Animates between two colours over 250 ms, handing each frame's animator to [onUpdate]. */
fun animateColor(from: Int, to: Int, onUpdate: (ValueAnimator) -> Unit): ValueAnimator =
    ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
        duration = 250L
        addUpdateListener { onUpdate(it) }
        start()
    }
