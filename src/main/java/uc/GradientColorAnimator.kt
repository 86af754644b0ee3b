/*
 * Update callback that rebuilds the name overlay's background on every animation frame: it turns
 * the animated colour into an eight-stop fade and applies it to a horizontal and a vertical
 * gradient stacked in one LayerDrawable.
 */
package uc

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import androidx.core.graphics.ColorUtils
import app.ui.drawable.GradientDrawables

class GradientColorAnimator(
    private val swapper: MainVodColorSwapperImpl
) : (ValueAnimator) -> Unit {
    override fun invoke(valueAnimator: ValueAnimator) {
        // Stops run from the colour as given through alpha 230, 160 and 100 to four transparent
        // stops, so the tint covers only the first half.
        val colors = intArrayOf(
            valueAnimator.animatedValue as Int,
            ColorUtils.setAlphaComponent(valueAnimator.animatedValue as Int, 230),
            ColorUtils.setAlphaComponent(valueAnimator.animatedValue as Int, 160),
            ColorUtils.setAlphaComponent(valueAnimator.animatedValue as Int, 100),
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            Color.TRANSPARENT
        )
        val horizontal = GradientDrawables.horizontalGradient.apply(block = {
            this.colors = colors
        })
        val vertical = GradientDrawables.verticalGradient.apply {
            this.colors = colors
        }
        val layerDrawable = LayerDrawable(arrayOf(horizontal, vertical))
        swapper.binding.vodNameLayer.background = layerDrawable
    }
}
