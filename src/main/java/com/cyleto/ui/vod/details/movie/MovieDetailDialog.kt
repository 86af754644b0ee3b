/*
 * Builds a dialog that shows one movie's poster, name and description, and passes favorite and
 * play actions to the VodDetailListener given at construction. show stores the movie and then asks
 * the base class to display the dialog. show must therefore run before onCreateDialog, which reads
 * movie throughout. The favorite button flips movie.favorite after telling the listener. The play
 * button tells the listener and then closes the dialog.
 */
package com.cyleto.ui.vod.details.movie

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.ui.vod.databinding.DialogMovieDetailBinding
import com.cyleto.ui.vod.details.VodDetailListener
import com.cyleto.ui.vod.details.utils.setFavoriteButtonTextAndIcon
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows detailed information about a movie.
 */
@AndroidEntryPoint
class MovieDetailDialog(
    private val listener: VodDetailListener<Movie>,
) : Hilt_MovieDetailDialog() {

    private lateinit var binding: DialogMovieDetailBinding

    /**
     * Set only by show, on the same Movie instance the caller passed in. Reading it before show
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var movie: Movie

    @Inject
    lateinit var glide: RequestManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Timber.d("Called: onCreate")

        binding = DialogMovieDetailBinding.inflate(LayoutInflater.from(requireContext()))

        // Applies colors taken from the movie poster to the dialog views
        MovieDetailColorPaletteHelper(binding, movie, glide)

        // The same poster URL feeds both the small poster and the cover image. Each request skips
        // Glide's memory cache and fades in over 500 milliseconds.
        glide.load(movie.poster)
            .skipMemoryCache(true)
            .transition(withCrossFade(IMAGE_TRANSITION_FADE_DURATION))
            .into(binding.moviePoster)

        glide.load(movie.poster)
            .skipMemoryCache(true)
            .transition(withCrossFade(IMAGE_TRANSITION_FADE_DURATION))
            .into(binding.movieCoverImage)

        binding.movieName.text = movie.name
        binding.movieDescription.text = movie.description

        binding.addTtoFavoriteButton.let { favoriteButton ->
            favoriteButton.setFavoriteButtonTextAndIcon(movie)
            favoriteButton.setOnClickListener {
                // The listener gets the movie before the flag is flipped, so it sees the old
                // value. For a movie that is not yet a favorite, it receives favorite == false.
                listener.onAddToFavoriteClicked(movie)
                // Toggle the local flag so the button reflects the new state right away
                movie.favorite = !movie.favorite
                favoriteButton.setFavoriteButtonTextAndIcon(movie)
            }
        }

        binding.playButton.setOnClickListener {
            listener.onPlayButtonClicked(movie)
            // Dismissed only after notifying, so the listener runs while the dialog is still
            // showing.
            dismiss()
        }

        return requireContext().let {
            AlertDialog.Builder(it)
                .setView(binding.root)
                .create()
        }
    }

    fun show(movie: Movie, manager: FragmentManager) {
        this.movie = movie
        super.showDialog(manager)
    }

    companion object {
        private const val IMAGE_TRANSITION_FADE_DURATION = 500
    }
}
