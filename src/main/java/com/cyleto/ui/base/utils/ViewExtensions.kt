/*
 * Helpers that animate a view's scale or alpha, set one alpha on many views at once, and test
 * whether the default locale reads right to left.
 */
package com.cyleto.ui.base.utils

import android.view.View

import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat

import java.util.Locale

fun View.animateScale(value: Float, duration: Long = 100L) {
    // Both axes get the same target and duration, so the view scales evenly and keeps its
    // proportions.
    animate().scaleX(value).setDuration(duration).start()
    animate().scaleY(value).setDuration(duration).start()
}

fun View.animateAlpha(value: Float, duration: Long = 250L) {
    animate().alpha(value).setDuration(duration).start()
}

fun setAlpha(value: Float, vararg view: View) {
    view.forEach { singleView ->
        singleView.alpha = value
    }
}

fun isRTL() : Boolean{
    return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL
}
