/*
 * Stand-in for the library class com.bosphere.fadingedgelayout.FadingEdgeLayout
 * (com.bosphere.android:fadingedgelayout), which no served registry has. A FrameLayout whose
 * children fade out towards the chosen edges, drawn with the platform's own fading edges.
 */
package com.bosphere.fadingedgelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FadingEdgeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var fadeTop = false
    private var fadeLeft = false
    private var fadeBottom = false
    private var fadeRight = false

    fun setFadeEdges(fadeTop: Boolean, fadeLeft: Boolean, fadeBottom: Boolean, fadeRight: Boolean) {
        this.fadeTop = fadeTop
        this.fadeLeft = fadeLeft
        this.fadeBottom = fadeBottom
        this.fadeRight = fadeRight
        isVerticalFadingEdgeEnabled = fadeTop || fadeBottom
        isHorizontalFadingEdgeEnabled = fadeLeft || fadeRight
        invalidate()
    }

    /**
     * In this stub all fading edges share one length, the largest of the four sizes. The library
     * gives each edge its own size.
     */
    fun setFadeSizes(topSize: Int, leftSize: Int, bottomSize: Int, rightSize: Int) {
        setFadingEdgeLength(maxOf(topSize, leftSize, bottomSize, rightSize))
        invalidate()
    }

    override fun getTopFadingEdgeStrength(): Float = if (fadeTop) 1f else 0f
    override fun getBottomFadingEdgeStrength(): Float = if (fadeBottom) 1f else 0f
    override fun getLeftFadingEdgeStrength(): Float = if (fadeLeft) 1f else 0f
    override fun getRightFadingEdgeStrength(): Float = if (fadeRight) 1f else 0f
}
