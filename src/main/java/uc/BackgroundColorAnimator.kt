/*
 * Update callback that paints the swapper's root view background with each animated colour value.
 */
package uc

import android.animation.ValueAnimator

class BackgroundColorAnimator(
    private val swapper: MainVodColorSwapperImpl
) : (ValueAnimator) -> Unit {
    override fun invoke(valueAnimator: ValueAnimator) {
        swapper.binding.root.setBackgroundColor(valueAnimator.animatedValue as Int)
    }
}
