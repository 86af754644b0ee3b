/*
 * Shows the movies screen from a movie response passed as a JSON navigation argument. setup
 * decodes the argument and asks the view model for packaged category lists, or posts a failure
 * event when decoding gives null. It then binds the shared VOD layout and builds a
 * MoviesFragmentHelper around the first home entry. A coroutine collects the category events and,
 * on success, hands the list to the helper and starts a favorites collection that swaps in the
 * latest favorites package. The view model's current movie is cleared on view state restore and
 * view destruction.
 */
package com.cyleto.ui.vod.movie

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import com.bumptech.glide.RequestManager
import com.cyleto.domain.model.vod.PackagedVodCategory
import com.cyleto.domain.model.vod.VodHome
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.domain.model.vod.movie.MovieResponse
import com.cyleto.ui.base.Event
import com.cyleto.ui.base.utils.converter.NavigationTypeConverter
import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.databinding.FragmentMoviesBinding
import com.cyleto.ui.vod.databinding.FragmentVodBinding
import com.cyleto.ui.vod.databinding.VodNameDescriptionImageBinding
import com.cyleto.ui.vod.helpers.BaseHelper
import com.cyleto.ui.vod.utils.VodFragmentCommon
import com.cyleto.ui.vod.utils.handleSuccessEvent
import com.cyleto.ui.vod.viewmodels.MoviesViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MoviesFragment : BaseVodFragment<FragmentMoviesBinding, MoviesViewModel>() {
    @Inject
    lateinit var glide: RequestManager

    override var useSharedViewModel = true
    override val viewModelClass: Class<MoviesViewModel> = MoviesViewModel::class.java
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentMoviesBinding = FragmentMoviesBinding::inflate
    private val args: MoviesFragmentArgs by navArgs()
    private var movieResponse: MovieResponse? = null
    /**
     * Assigned in setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var moviesFragmentHelper: MoviesFragmentHelper
    internal lateinit var vodBinding: FragmentVodBinding
    private lateinit var vodCommon: VodFragmentCommon

    override fun setup() {
        val jsonDetails = args.jsonMovieResponseString
        // A null result here takes the failure branch below, and every later use of movieResponse
        // goes through safe calls.
        movieResponse = NavigationTypeConverter.jsonToMovieResponse(jsonDetails)
        Timber.d(movieResponse?.movieHome.toString())
        val movieViewModel = viewModel as MoviesViewModel
        if (movieResponse != null) {
            // The non-null assertion is needed because movieResponse is a mutable property, so the
            // check above does not smart-cast it.
            movieViewModel.getPackagedCategoryMovieList(movieResponse!!.movieHome)
        } else {
            movieViewModel.changePackagedCategoryMoviesEvent(Event.Failure("Failed to load data"))
        }
        // The VOD views and the name/description views are both bound from the movies binding's
        // root view.
        vodBinding = FragmentVodBinding.bind(binding.root)
        val vodNameDescriptionImageBinding: VodNameDescriptionImageBinding =
            VodNameDescriptionImageBinding.bind(vodBinding.root)
        BaseHelper.applyDefaultValues(vodNameDescriptionImageBinding.fadingEdge)
        vodCommon = VodFragmentCommon(vodBinding)
        // The search button gets a listener only when the response carries a movie list.
        movieResponse?.movieList?.let {
            val directions = MoviesFragmentDirections.actionGlobalSearchFragment(it)
            vodCommon.setSearchButtonClickListener(directions)
        }

        // An empty movieHome list, a null response or a null movieHome gives a null home to the
        // helper.
        val firstMovieHome = movieResponse?.movieHome?.firstOrNull()
        val fragmentManager = requireActivity().supportFragmentManager
        moviesFragmentHelper =
            MoviesFragmentHelper(
                vodBinding,
                firstMovieHome,
                movieViewModel,
                fragmentManager,
                lifecycleScope,
                glide,
            )

        // The collector stays active for the life of the fragment's lifecycleScope, so every later
        // category event is handled too.
        lifecycleScope.launch {
            movieViewModel.packagedCategoryMovies.collect { event ->
                handleSuccessEvent(
                    event,
                    vodBinding,
                    R.string.movies,
                ) { success ->
                    setupMoviesFragmentUIHelper(success.data as MutableList<PackagedVodCategory<Movie>>)
                }
            }
        }
    }

    internal fun setupMoviesFragmentUIHelper(packagedCategoryMovies: MutableList<PackagedVodCategory<Movie>>) {
        // The categories go into the helper before favorites are requested, so the favorites swap
        // has a list to act on.
        moviesFragmentHelper.addDataToOuterCategoryList(packagedCategoryMovies)

        // Each success event starts a new favorites refresh for the first home entry.
        movieResponse?.movieHome?.firstOrNull()?.let { movieHome ->
            refreshFavoriteList(movieHome)
        }
    }

    // Requests the favorites package for the given home and swaps it into the list on each success.
    private fun refreshFavoriteList(vodHome: VodHome) {
        lifecycleScope.launch {
            val moviesViewModel = viewModel as MoviesViewModel
            // The request is made first; collect then suspends and handles each favorites event
            // until the scope is cancelled, ignoring anything that is not a success.
            moviesViewModel.getFavoritePackage(vodHome)
            moviesViewModel.favoritePackage.collect { event ->
                if (event is Event.Success) {
                    moviesFragmentHelper.replaceFavoriteListWithLatestOne(event.data)
                }
            }
        }
    }

    /**
     * vodCommon is set in setup, so key events must not arrive before setup has run.
     */
    override fun onKeyEvent(
        event: KeyEvent,
        activity: Activity,
    ): Boolean = vodCommon.onKeyEvent(event, activity)

    /**
     * The current movie is reset on both restore and destroy, so it does not carry over from an
     * earlier view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (viewModel as MoviesViewModel).setCurrentMovie(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (viewModel as MoviesViewModel).setCurrentMovie(null)
    }
}
