/*
 * Update callback that sets both text views to the animated colour with a fixed alpha: the
 * description at 200 and the name fainter at 150.
 */
package uc

import android.animation.ValueAnimator
import androidx.core.graphics.ColorUtils

class TextColorAnimator(
    private val swapper: MainVodColorSwapperImpl
) : (ValueAnimator) -> Unit {
    override fun invoke(valueAnimator: ValueAnimator) {
        swapper.binding.vodDescription.setTextColor(ColorUtils.setAlphaComponent(valueAnimator.animatedValue as Int, 200))
        swapper.binding.vodName.setTextColor(ColorUtils.setAlphaComponent(valueAnimator.animatedValue as Int, 150))
    }
}
