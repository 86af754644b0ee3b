/*
 * Shows a movie's details in a dialog with play and favourite buttons, and showMovieDetail must
 * run first because the views are filled from the stored movie. onCreateView seeds the favourite
 * flag, then collects the view model's playback state, redrawing the icon and showing a toast for
 * each request message. The favourite button calls addToFavoriteAction or
 * removeFromFavoriteAction, which write back into that same state.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.istar.onlinetv.R
import app.favorite.ActionResult
import vod.VodItem
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
import moviedetail.MovieDetailAction
import databinding.DialogMovieDetailBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import com.cyleto.data.result.ApiResult

/**
 * onMovieSelected receives the shown movie when play is pressed, just before the dialog dismisses
 * itself.
 */
class MovieDetailDialog(private val onMovieSelected: (VodItem) -> Unit) : BaseHiltFragment() {

    /**
     * Scoped to the activity, so its state and pending selection outlive this dialog and are
     * shared with other fragments that use activityViewModels in the same activity.
     */
    private val viewModel: MovieDetailViewModel by activityViewModels()

    private lateinit var binding: DialogMovieDetailBinding

    /**
     * Null until showMovieDetail sets it; the text and image fields read it with safe calls.
     */
    private var movie: VodItem? = null

    @Inject
    lateinit var glide: RequestManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // launchWhenStarted runs the block only while the fragment is at least started and
        // suspends it otherwise.
        lifecycleScope.launchWhenStarted {
            // Seeds the state from the movie's favorite flag before collecting starts, using false
            // when the movie or the flag is missing.
            viewModel.handleAction(MovieDetailAction.SetFavorite(movie?.favorite ?: false))
            viewModel.playback.collect { state ->
                AppLogger.log("State: ${state.isFavorite}")
                binding.addToFavoriteButton.setImageResource(
                    if (state.isFavorite == true) R.drawable.ic_favorite_filled
                    else R.drawable.ic_favorite_unfilled
                )
                // Both result kinds show the same short toast with the message, and any other
                // value shows nothing.
                when (val i = state.favoriteRequestMessage) {
                    is ActionResult.Failure -> Toast.makeText(
                        requireContext(),
                        i.message,
                        Toast.LENGTH_SHORT
                    ).show()

                    is ActionResult.Success -> Toast.makeText(
                        requireContext(),
                        i.message,
                        Toast.LENGTH_SHORT
                    ).show()

                    else -> {}
                }
            }
        }

        // binding is already set here because the dialog fragment calls onCreateDialog before
        // onCreateView.
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogMovieDetailBinding.inflate(layoutInflater)

        // Set data
        binding.movieName.text = movie?.name
        binding.movieDescription.text = movie?.description
        binding.movieGenre.text = movie?.genre

        glide.load(movie?.cover)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(binding.movieCoverImage)

        glide.load(movie?.poster)
            .into(binding.moviePoster)


        // Button actions
        binding.playButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.movieRepository.getLocalMovieById(movie?.id.toString()).let { movieItem ->
                    if (movieItem == null || movieItem is ApiResult.Failure) {
                        onMovieSelected.invoke(movie!!)
                        dismiss()                    } else {
                        // A stored entry is published as the pending selection, which the player
                        // resumes from.
                        viewModel.mutablePendingSelection.update {
                            (movieItem as ApiResult.Success).data
                        }
                        // Invoked only after the pending selection is updated, so the callback
                        // runs with the stored entry already set.
                        onMovieSelected.invoke(movie!!)
                        dismiss()
                    }

                }
            }
        }

        binding.addToFavoriteButton.setOnClickListener {
            // Chooses add or remove from the current favourite state (seeded from the movie).
            if (viewModel.playback.value.isFavorite) {
                viewLifecycleOwner.lifecycleScope.launch {
                    removeFromFavoriteAction(
                        movie?.id.toString(),
                        viewModel
                    )
                }

            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    addToFavoriteAction(movie?.id.toString(), viewModel)
                }
            }
        }


        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }


    // Call this to bind data and show dialog
    fun showMovieDetail(movie: VodItem, fragmentManager: FragmentManager) {
        // Stored before showing because onCreateDialog reads it when the dialog is built.
        this.movie = movie
        this.showSafely(fragmentManager)
    }
}
