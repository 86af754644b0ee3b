/*
 * onAnimationEnd also runs when the animation is cancelled, so a cancelled fade still records its
 * target colour and tints the panel. With no listener set, only currentColor changes.
 */
package uc

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import colorswap.MainActivityColorSwapper

/**
 * When the background has reached the focused poster's colour: remembers it as the start of the
 * next animation and tints the navigation panel with it.
 */
class BackgroundAnimatorListener(
    private val swapper: MainVodColorSwapperImpl,
    private val color: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        swapper.currentColor = color
        MainActivityColorSwapper.listener?.onColorChanged(color)
    }
}
