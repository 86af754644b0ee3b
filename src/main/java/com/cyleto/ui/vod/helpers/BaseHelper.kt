/*
 * Holds shared VOD state and helpers: a process-wide LiveData of the current inner item position,
 * a color animator used for palette transitions, and fade-edge setup that changes with layout
 * direction. Because the object is a singleton, every observer of currentInnerItemPosition sees
 * the same value.
 */
package com.cyleto.ui.vod.helpers

import android.animation.Animator
import android.animation.ValueAnimator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bosphere.fadingedgelayout.FadingEdgeLayout
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.cyleto.ui.base.utils.isRTL

object BaseHelper {

    private const val ANIMATION_DURATION: Long = 500

    private const val FADING_VALUE = 250

    const val VOD_GRADIENT_CENTER_X = 0.5f

    private val _currentInnerItemPosition = MutableLiveData(0)
    val currentInnerItemPosition: LiveData<Int> get() = _currentInnerItemPosition

    const val SEE_ALL_VOD_ID = "-1"

    fun setCurrentInnerItemPosition(position: Int) {
        // Setting value directly must happen on the main thread, as LiveData requires; a
        // background caller would need postValue.
        _currentInnerItemPosition.value = position
    }

    fun animateColorTransition(
        fromColor: Int,
        toColor: Int,
        colorUpdateListener: (ValueAnimator) -> Unit,
    ): ValueAnimator =
        ValueAnimator.ofObject(ArgbEvaluatorCompat(), fromColor, toColor).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { animator -> colorUpdateListener(animator) }
            // start() runs before the end listener is added, but with a 500 ms duration the end
            // still comes on a later frame, so the listener fires.
            start()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    // Removing update listeners after the end means a finished animator no longer
                    // holds the caller's lambda.
                    this@apply.removeAllUpdateListeners()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }

    /*
        * Fade edges depend on the layout direction.
        * */
    fun FadingEdgeLayout.applyDefaultValues() {
        // The first two fade flags are off in RTL, and the second and third are on in LTR; each
        // enabled edge gets FADING_VALUE (250) as its size and each disabled edge gets 0.
        if (isRTL()) {
            setFadeEdges(false, false, true, true)
            setFadeSizes(0, 0, FADING_VALUE, FADING_VALUE)
        } else {
            setFadeEdges(false, true, true, false)
            setFadeSizes(0, FADING_VALUE, FADING_VALUE, 0)
        }
    }
}
