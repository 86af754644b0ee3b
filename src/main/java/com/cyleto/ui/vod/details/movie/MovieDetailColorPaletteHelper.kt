/*
 * Colours the movie detail dialog from its poster image. Construction starts a Glide bitmap load
 * of movie.poster; the loaded bitmap goes to Palette, and the asynchronous listener animates the
 * root background, the gradient overlay and both text colours towards the dominant swatch. It then
 * colours the two buttons from the dark vibrant swatch, or the dark muted one when that is absent.
 * Each animation starts from the colour the view shows at that moment, and a failed or cleared
 * load changes nothing.
 */
package com.cyleto.ui.vod.details.movie

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.ui.vod.databinding.DialogMovieDetailBinding
import com.cyleto.ui.vod.helpers.BaseHelper

class MovieDetailColorPaletteHelper(
    private val binding: DialogMovieDetailBinding,
    private val movie: Movie,
    private val glide: RequestManager
) {
    companion object {
        /**
         * Vertical position of the gradient centre, given as a fraction of the drawable's bounds.
         */
        private const val GRADIENT_Y_CENTER = 0.6f

        /**
         * Ratio passed to blendARGB(BLACK, colour, ratio), which keeps 60% of the colour and mixes
         * in 40% black: a red channel of 200 becomes 120.
         */
        private const val COLOR_BLEND_VALUE = 0.6f

        private const val BUTTON_RADIUS = 16f
    }

    private val gradientDrawable: GradientDrawable

    /**
     * gradientDrawable is assigned after the load starts; it is first read inside the Palette
     * listener, which runs only when asynchronous generation finishes.
     */
    init {
        setBackgroundColorSwapper()
        gradientDrawable = GradientDrawable().apply {
            setGradientCenter(0f, GRADIENT_Y_CENTER)
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
        }
    }

    private fun setBackgroundColorSwapper() {

        val imageAsBitmap = getImageAsBitmap(movie)

        glide.asBitmap()
            .load(movie.poster)
            .into(imageAsBitmap)
    }

    /**
     * generate(listener) analyses the bitmap off the main thread and delivers the palette to the
     * listener afterwards.
     */
    private fun getPaletteFromGivenBitmap(resource: Bitmap) {
        getPaletteListener().let {
            Palette.from(resource).generate(it)
        }
    }

    private fun getPaletteListener(): Palette.PaletteAsyncListener {
        return Palette.PaletteAsyncListener {
            // The four colour animations run only when a dominant swatch exists; a null palette or
            // one with no dominant swatch skips them all.
            it?.dominantSwatch?.let { swatch ->
                animateGradientColor(swatch)
                animateGradientLayer(swatch)
                animateMovieDescriptionColor(swatch)
                animateMovieNameColor(swatch)
            }

            // When the palette has neither dark swatch, the buttons keep their current
            // backgrounds.
            if (it?.darkVibrantSwatch != null) {
                setButtonColor(it.darkVibrantSwatch!!)
            } else if (it?.darkMutedSwatch != null) {
                setButtonColor(it.darkMutedSwatch!!)
            }
        }
    }

    private fun animateGradientLayer(swatch: Palette.Swatch) {
        val endColor = swatch.rgb
        // The cast throws ClassCastException if the root background is not a ColorDrawable at this
        // moment.
        val startColor = (binding.root.background as ColorDrawable).color
        BaseHelper.animateColorTransition(
            startColor,
            endColor
        ) { animator: ValueAnimator ->
            val currentAnimatedValue = animator.animatedValue as Int
            // Each frame darkens the animated colour with the same blend used for the root
            // background. With BOTTOM_TOP the first stop is at the bottom, so the overlay fades to
            // transparent towards the top. The same gradientDrawable is reused for every frame.
            var blend = ColorUtils.blendARGB(Color.BLACK, currentAnimatedValue, COLOR_BLEND_VALUE)

            val colors = intArrayOf(blend, Color.TRANSPARENT)

            gradientDrawable.colors = colors

            binding.movieDetailGradient.background = gradientDrawable
        }
    }

    private fun animateGradientColor(swatch: Palette.Swatch) {
        val endColor = swatch.rgb
        val startColor = (binding.root.background as ColorDrawable).color
        BaseHelper.animateColorTransition(
            startColor,
            endColor
        ) { animator: ValueAnimator ->
            val currentAnimatedValue = animator.animatedValue as Int
            setBackgroundColor(currentAnimatedValue)
        }
    }

    private fun setButtonColor(swatch: Palette.Swatch) {
        val rgb = swatch.rgb

        // Both stops are the same colour, so this draws a solid rectangle with 16-pixel rounded
        // corners.
        val drawable = GradientDrawable().apply {
            cornerRadius = BUTTON_RADIUS
            colors = intArrayOf(
                rgb, rgb
            )
        }

        // setProperties wraps the colour in a new StateListDrawable for each button.
        binding.addTtoFavoriteButton.background = setProperties(drawable)
        binding.playButton.background = setProperties(drawable)
    }

    // Shows the button colour only while the button is focused.
    private fun setProperties(buttonDrawable: Drawable): StateListDrawable {

        val drawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), buttonDrawable)
            // An empty state set matches every state, and StateListDrawable uses the first entry
            // that matches, so this entry must come after the focused one.
            addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
        }

        return drawable
    }

    private fun animateMovieDescriptionColor(swatch: Palette.Swatch) {
        // Name and description both move to the swatch's bodyTextColor, which Palette picks to
        // contrast with swatch.rgb.
        val startColor = binding.movieDescription.currentTextColor
        val endColor = swatch.bodyTextColor
        BaseHelper.animateColorTransition(
            startColor,
            endColor
        ) { animator: ValueAnimator -> binding.movieDescription.setTextColor((animator.animatedValue as Int)) }
    }

    private fun animateMovieNameColor(swatch: Palette.Swatch) {
        val startColor = binding.movieName.currentTextColor
        val endColor = swatch.bodyTextColor
        BaseHelper.animateColorTransition(
            startColor,
            endColor
        ) { animator: ValueAnimator -> binding.movieName.setTextColor((animator.animatedValue as Int)) }
    }

    private fun setBackgroundColor(color: Int) {
        // Uses the same 60% blend towards black, so the root background is always a darkened form
        // of the animated colour.
        var blend = ColorUtils.blendARGB(Color.BLACK, color, COLOR_BLEND_VALUE)
        binding.root.setBackgroundColor(blend)
    }

    private fun getImageAsBitmap(item: Movie): CustomTarget<Bitmap> {
        return object : CustomTarget<Bitmap>() {
            /**
             * Empty on purpose: a failed load leaves the default colours in place, and the bitmap
             * is never stored, so clearing the load has nothing to release.
             */
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                getPaletteFromGivenBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
    }
}
