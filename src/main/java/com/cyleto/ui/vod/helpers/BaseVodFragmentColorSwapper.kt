/*
 * Restyles the VOD screen around an item's artwork. A subclass turns an item into a bitmap target,
 * then calls setupVodUI to show the image and text, and getPaletteFromGivenBitmap to extract
 * colors. The palette callback runs parallel animations through BaseHelper.animateColorTransition
 * for the root background, a gradient behind the title, and the title and description text colors,
 * and it also sets the search button's focused background. backgroundColorFrom is the shared
 * state: both the background and gradient animations start from it, and only the background
 * animation's end moves it forward.
 */
package com.cyleto.ui.vod.helpers

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.cyleto.ui.base.utils.isRTL
import com.cyleto.ui.vod.databinding.FragmentVodBinding
import com.cyleto.ui.vod.databinding.VodNameDescriptionImageBinding
import com.cyleto.ui.vod.utils.VodFragmentListener

/**
 * binding provides the root and the search button; the name, description and image views are bound
 * again from that same root.
 */
abstract class BaseVodFragmentColorSwapper<T>(
    private val binding: FragmentVodBinding,
    private val glide: RequestManager,
) {

    companion object {
        private const val CROSS_FADE_DURATION = 500
        /**
         * Only setBackgroundColor uses this constant; the gradient writes the same 0.6 as a
         * literal.
         */
        private const val COLOR_BLEND_RATIO = 0.6f
    }

    /**
     * Implemented for each item type to produce the Glide target that receives the loaded bitmap.
     */
    abstract fun getImageAsBitmap(item: T): CustomTarget<Bitmap>

    /**
     * setupVodUI calls this right after it starts the image load.
     */
    abstract fun setVodNameAndDescription(item: T)

    /**
     * The cast throws during construction if the root background is not a ColorDrawable. After the
     * first animation ends, this holds the raw swatch color, not the darker blend that the root
     * actually shows.
     */
    private var backgroundColorFrom: Int =
        (binding.root.background as ColorDrawable).color

    protected val vodNameDescriptionImageBinding: VodNameDescriptionImageBinding =
        VodNameDescriptionImageBinding.bind(binding.root)

    /**
     * A single drawable is reused for every gradient frame, and only its colors change. With
     * LEFT_RIGHT the first color sits on the left, so the opaque end is on the start side, and it
     * is mirrored in RTL.
     */
    private val gradientDrawable = GradientDrawable().apply {
        setGradientCenter(BaseHelper.VOD_GRADIENT_CENTER_X, 0f)
        gradientType = GradientDrawable.LINEAR_GRADIENT
        // Direction is read once, when the class is constructed.
        orientation = if (isRTL()) {
            GradientDrawable.Orientation.RIGHT_LEFT
        } else {
            GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * Anchors the name above the description, and the description above the horizontal guideline,
     * with both spanning from the parent start to the vertical guideline. Assigning layoutParams
     * back makes the view request a new layout.
     */
    protected fun updateVodNameAndDescriptionLayoutParams() {
        val movieNameLayoutParams =
            (vodNameDescriptionImageBinding.vodName.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = vodNameDescriptionImageBinding.vodDescription.id
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = vodNameDescriptionImageBinding.vodNameVerticalGuideline.id
            }
        vodNameDescriptionImageBinding.vodName.layoutParams = movieNameLayoutParams


        val movieDescLayoutParams =
            (vodNameDescriptionImageBinding.vodDescription.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = vodNameDescriptionImageBinding.vodName.id
                bottomToTop = vodNameDescriptionImageBinding.vodNameHorizontalGuideline.id
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = vodNameDescriptionImageBinding.vodNameVerticalGuideline.id
            }

        vodNameDescriptionImageBinding.vodDescription.layoutParams = movieDescLayoutParams
    }

    /**
     * The Glide load is asynchronous, so the text can appear before the image cross-fade finishes.
     */
    protected fun setupVodUI(resource: Bitmap, item: T) {
        setImageWithGlide(resource)
        setVodNameAndDescription(item)
    }

    /**
     * Palette generates its colors off the main thread and calls the listener back on the main
     * thread, where the animations are started.
     */
    protected fun getPaletteFromGivenBitmap(resource: Bitmap) {

        val paletteListener = getPaletteListener()

        Palette.from(resource)
            .generate(paletteListener)
    }

    /**
     * skipMemoryCache keeps each passed-in bitmap out of Glide's memory cache; the 500 ms
     * cross-fade matches BaseHelper's 500 ms color animation.
     */
    private fun setImageWithGlide(resource: Bitmap) {
        glide
            .load(resource)
            .centerCrop()
            .skipMemoryCache(true)
            .transition(
                DrawableTransitionOptions.withCrossFade(CROSS_FADE_DURATION)
            )
            .into(vodNameDescriptionImageBinding.vodImage)
    }

    /**
     * Animates colors from the dominant swatch and tints the search button
     * with the dark vibrant swatch, falling back to the dark muted one.
     * */
    private fun getPaletteListener() = Palette.PaletteAsyncListener { palette ->

        palette?.dominantSwatch?.let { swatch ->
            animateBackgroundColor(swatch)
            animateGradientLayer(swatch)
            animateMovieNameColor(swatch)
            animateMovieDescriptionColor(swatch)
        }

        when {
            // Dark vibrant takes priority over dark muted; if neither swatch exists, the button
            // keeps its previous background. A null dominant swatch likewise leaves every color
            // unchanged.
            palette?.darkVibrantSwatch != null -> palette.darkVibrantSwatch?.let { swatch ->
                setButtonColor(swatch)
            }
            palette?.darkMutedSwatch != null -> palette.darkMutedSwatch?.let { swatch ->
                setButtonColor(swatch)
            }
        }
    }

    /**
     * Starts from backgroundColorFrom, like the background animation. Each frame keeps 60% of the
     * animated color against black, e.g. a channel of 128 becomes about 77, and fades to
     * transparent across the layer.
     */
    private fun animateGradientLayer(swatch: Palette.Swatch) {
        val backgroundColorTo: Int = swatch.rgb

        BaseHelper.animateColorTransition(
            backgroundColorFrom,
            backgroundColorTo
        ) { valueAnimator: ValueAnimator ->
            val colors = intArrayOf(
                ColorUtils.blendARGB(Color.BLACK, valueAnimator.animatedValue as Int, 0.6f),
                Color.TRANSPARENT
            )
            gradientDrawable.colors = colors
            vodNameDescriptionImageBinding.vodNameLayer.background = gradientDrawable
        }
    }

    /**
     * Starts from the view's current text color, read at call time, so a new animation picks up
     * wherever an interrupted one left the text.
     */
    private fun animateMovieDescriptionColor(swatch: Palette.Swatch) {

        val movieDescriptionTextColorFrom: Int =
            vodNameDescriptionImageBinding.vodDescription.currentTextColor

        val movieDescriptionTextColorTo: Int = swatch.bodyTextColor

        BaseHelper.animateColorTransition(
            movieDescriptionTextColorFrom,
            movieDescriptionTextColorTo
        ) { valueAnimator: ValueAnimator ->
            vodNameDescriptionImageBinding.vodDescription.setTextColor(valueAnimator.animatedValue as Int)
        }
    }

    /**
     * Like the description, this starts from the live text color, not from stored state.
     */
    private fun animateMovieNameColor(swatch: Palette.Swatch) {
        val titleTextColorFrom: Int = vodNameDescriptionImageBinding.vodName.currentTextColor
        val titleTextColorTo = swatch.titleTextColor

        BaseHelper.animateColorTransition(
            titleTextColorFrom,
            titleTextColorTo
        ) { valueAnimator: ValueAnimator ->
            vodNameDescriptionImageBinding.vodName.setTextColor(valueAnimator.animatedValue as Int)
        }
    }

    /**
     * Two identical gradient stops give a solid fill with 18 px corners.
     */
    private fun setButtonColor(swatch: Palette.Swatch) {
        val currentSwatchColor: Int = swatch.rgb

        val buttonDrawable = GradientDrawable().apply {
            cornerRadius = 18f // in pixels
            colors = intArrayOf(currentSwatchColor, currentSwatchColor)
        }
        binding.vodSearch.background = setProperties(buttonDrawable)
    }

    /**
     * StateListDrawable picks the first state set that matches, so the focused entry must come
     * before the empty set, which matches any state and shows transparent when the button is
     * unfocused.
     */
    private fun setProperties(buttonDrawable: Drawable): StateListDrawable {
        val csl = StateListDrawable()
        csl.addState(intArrayOf(android.R.attr.state_focused), buttonDrawable)
        csl.addState(IntArray(0), ColorDrawable(Color.TRANSPARENT))
        return csl
    }

    /**
     * Android calls onAnimationEnd after a cancel too, so backgroundColorFrom moves to the target
     * even when the animation is interrupted.
     */
    private fun animateBackgroundColor(swatch: Palette.Swatch) {
        val backgroundColorTo: Int = swatch.rgb

        BaseHelper.animateColorTransition(
            backgroundColorFrom,
            backgroundColorTo
        ) { valueAnimator: ValueAnimator ->
            setBackgroundColor(valueAnimator.animatedValue as Int)
            // When vodListener is null, only the local background changes. The listener receives
            // the raw animated color, not the blend with black that the root shows.
            BaseVodFragmentHelper.vodListener?.onVodFragmentBackgroundChange(
                valueAnimator.animatedValue as Int
            )
        }.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                backgroundColorFrom = backgroundColorTo
            }
        })
    }

    /**
     * Keeps 60% of the color against black: 0xFFFF0000 becomes about 0xFF990000, since 255 × 0.6 =
     * 153 = 0x99.
     */
    private fun setBackgroundColor(color: Int) {
        binding.root.setBackgroundColor(
            ColorUtils.blendARGB(Color.BLACK, color, COLOR_BLEND_RATIO)
        )
    }
}
