/*
 * Loads a movie's poster as a bitmap through a Glide target and, once it arrives, passes it to
 * getPaletteFromGivenBitmap and setupVodUI, then records the movie as current in the view model.
 * If the load fails, only the name and description are shown, but the movie is still recorded, so
 * the helper's current-movie check stops it being fetched again.
 */
package com.cyleto.ui.vod.movie

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.ui.vod.databinding.FragmentVodBinding
import com.cyleto.ui.vod.helpers.BaseVodFragmentColorSwapper
import com.cyleto.ui.vod.viewmodels.MoviesViewModel

class MoviesFragmentColorSwapper(
    binding: FragmentVodBinding,
    private val viewModel: MoviesViewModel,
    glide: RequestManager
) : BaseVodFragmentColorSwapper<Movie>(binding, glide) {

    /**
     * A new target is made for each call, and each one keeps its own item for its callbacks. The
     * helper passes it to Glide's into.
     */
    override fun getImageAsBitmap(item: Movie): CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            getPaletteFromGivenBitmap(resource)
            setupVodUI(resource, item)
            viewModel.setCurrentMovie(item)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            setVodNameAndDescription(item)
            viewModel.setCurrentMovie(item)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            /* no op */
        }
    }

    override fun setVodNameAndDescription(item: Movie) {
        vodNameDescriptionImageBinding.vodName.text = item.name
        vodNameDescriptionImageBinding.vodDescription.text = item.description
        updateVodNameAndDescriptionLayoutParams()
    }

}
