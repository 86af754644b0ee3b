/*
 * Loads a series image through a Glide target and updates the VOD screen from the result. On
 * success the bitmap goes to the base class's palette step and then to setupVodUI. On failure only
 * the name and description are shown. In both cases the view model then receives the series as
 * current.
 */
package com.cyleto.ui.vod.series

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.ui.vod.databinding.FragmentVodBinding
import com.cyleto.ui.vod.helpers.BaseVodFragmentColorSwapper
import com.cyleto.ui.vod.viewmodels.SeriesViewModel

class SeriesFragmentColorSwapper(binding: FragmentVodBinding, private val viewModel: SeriesViewModel,
                                 glide: RequestManager) :
    BaseVodFragmentColorSwapper<Series>(binding, glide) {

    /**
     * The returned target does nothing until the caller passes it to a Glide load, after which
     * Glide calls exactly one of the ready or failed callbacks.
     */
    override fun getImageAsBitmap(item: Series): CustomTarget<Bitmap> {
        return object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                getPaletteFromGivenBitmap(resource)
                setupVodUI(resource, item)

                // This runs after the UI is set up, so observers of the current series see it only
                // once the screen shows it.
                viewModel.setCurrentSeries(item)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

            /**
             * The failure path skips the palette and image steps, leaving a text-only header, but
             * still records the series as current.
             */
            override fun onLoadFailed(errorDrawable: Drawable?) {
                setVodNameAndDescription(item)
                viewModel.setCurrentSeries(item)
            }
        }
    }

    override fun setVodNameAndDescription(item: Series) {
        vodNameDescriptionImageBinding.vodName.text = item.name
        vodNameDescriptionImageBinding.vodDescription.text = item.description

        // This is called after both texts are assigned, so any layout change is based on the new
        // name and description.
        updateVodNameAndDescriptionLayoutParams()
    }
}
