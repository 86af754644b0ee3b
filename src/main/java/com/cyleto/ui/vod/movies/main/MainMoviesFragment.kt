/*
 * Supplies the shared movie screen base with its binding, view models, settings store and image
 * loader, and wires its hooks to navigation and playback. Home categories come from the
 * activity-scoped main view model and are passed to the movies view model as a load intent. The
 * continue-watching row follows a local repository flow. Clicking an item opens a category or a
 * detail dialog whose callback builds a player intent. Focusing an item updates the view model and
 * plays a trailer.
 */
package com.cyleto.ui.vod.movies.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.RequestManager
import vod.VodItem
import vod.VodType
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.vod.databinding.FragmentMoviesBinding
import app.datastore.AppDataStore
import app.ui.base.MovieDetailDialog
import intent.MoviesIntent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.movies.BaseMoviesFragment
import app.navigation2.OpenCategoryAction
import app.navigation2.OpenContinueWatchingAction
import player.PlayerIntentFactory
import request.Action
import app.state.LoadState
import subtitle.SubtitleJson

class MainMoviesFragment :
    BaseMoviesFragment<FragmentMoviesBinding, MainMoviesViewModel>() {

    @Inject
    lateinit var glide: RequestManager

    @Inject
    lateinit var dataStore: AppDataStore

    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * of that activity and outlives this fragment's view.
     */
    private val moviesViewModel by activityViewModels<MainMoviesViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun getViewModel(): MainMoviesViewModel = moviesViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoviesBinding =
        FragmentMoviesBinding::inflate

    override val settingsRepository: AppDataStore
        get() = dataStore

    override val imageLoader: RequestManager
        get() = glide

    override val mainViewModelInstance: MainViewModel
        get() = mainViewModel

    /**
     * The favourites button opens the first home link (the favourites list, which is no row); it
     * does nothing when the main response has no categories.
     */
    override val retryAction: () -> Unit
        get() = onFirstCategoryClick

    override val onItemClickHandler: (VodItem) -> Unit
        get() = onItemClick

    /**
     * The focus hook runs the long-click lambda, so focusing an item records it and its position
     * and starts its trailer.
     */
    override val onItemFocusHandler: (VodItem, Int) -> Unit
        get() = onItemLongClick

    /**
     * The search button opens the movie search on the main response's movie list link
     * ("movie-list"), and does nothing if the main response carries none.
     */
    override val onPlayerErrorAction: () -> Unit
        get() = onCwClick

    override fun setupAdapters() {
        // A missing details block or home list gives an empty category list, which is still
        // dispatched if the condition below holds.
        val categories = mainViewModel.uiState.value.mainResponse.details?.home ?: emptyList()

        // Reload unless already idle, or when the main screen asks for a fresh movies request
        if ((getViewModel().state.value.loadState !is LoadState.Idle) ||
            mainViewModel.uiState.value.shouldSendMoviesRequest) {
            // Example: a Loading state, or Idle with shouldSendMoviesRequest true, dispatches
            // MoviesLoaded; Idle with the flag false dispatches nothing.
            getViewModel().handleAction(MoviesIntent.MoviesLoaded(categories))
            // This event is sent only together with a dispatch, once per reload.
            mainViewModel.onEvent(Action.SetShouldSendMovieRequest())
        }
    }

    override suspend fun collectCwList() {
        val viewModel = getViewModel()
        val repository = viewModel.useCase.repository
        // collectLatest drops the handling of an older list when a newer one arrives; this call
        // suspends while the flow stays active.
        repository.getLocalMoviesFlow().collectLatest { watching ->
            if (watching.isNotEmpty()) {
                updateContinueWatching(watching)
            } else {
                // An empty list removes the row instead of showing it empty.
                removeContinueWatching()
            }
        }
    }

    /**
     * VodType cases other than All, Movie and CwMovie are ignored.
     */
    private val onItemClick: (VodItem) -> Unit = { vodItem ->
        when (val type = vodItem.vodType) {
            is VodType.All -> {
                findNavController().navigate(OpenCategoryAction(type.categoryLink))
            }
            is VodType.Movie -> {
                // The player intent is built only inside the dialog's callback, so no navigation
                // happens until that callback runs.
                MovieDetailDialog {
                    val subtitles = SubtitleJson.subtitlesToJson(type.subtitles)
                    // The last three arguments are false, 0 and 0, where the continue-watching
                    // branch passes true with the stored position and duration.
                    val intent = PlayerIntentFactory.create(
                        subtitles,
                        vodItem.name,
                        vodItem.id,
                        type.url,
                        vodItem.description,
                        vodItem.favorite,
                        vodItem.genre,
                        vodItem.cover,
                        vodItem.poster,
                        vodItem.trailer,
                        vodItem.thumbnail,
                        false,
                        0L,
                        0L
                    )
                    findNavController().navigate(intent)
                }.showMovieDetail(vodItem, childFragmentManager)
            }
            is VodType.CwMovie -> {
                MovieDetailDialog {
                    val subtitles = SubtitleJson.subtitlesToJson(type.subtitles)
                    val streamLink = type.url
                    // Same argument order as the Movie branch except for the last three, which
                    // carry true and the item's stored position and duration.
                    val intent = PlayerIntentFactory.create(
                        subtitles,
                        vodItem.name,
                        vodItem.id,
                        streamLink,
                        vodItem.description,
                        vodItem.favorite,
                        vodItem.genre,
                        vodItem.cover,
                        vodItem.poster,
                        vodItem.trailer,
                        vodItem.thumbnail,
                        true,
                        type.position,
                        type.duration
                    )
                    findNavController().navigate(intent)
                }.showMovieDetail(vodItem, childFragmentManager)
            }
            else -> Unit
        }
    }

    /**
     * The focused movie is dispatched before its position, then the trailer for that item starts.
     */
    private val onItemLongClick: (VodItem, Int) -> Unit = { vodItem, position ->
        getViewModel().handleAction(MoviesIntent.FocusedMovieChanged(vodItem))
        getViewModel().handleAction(MoviesIntent.PositionChanged(position))
        playVodTrailer(vodItem)
    }

    /**
     * The details url is read at click time; a null details block or url leaves the screen
     * unchanged.
     */
    private val onCwClick:() -> Unit = {
        val r = mainViewModel.uiState.value.mainResponse.details
        val continueWatchingLink = r?.url
        if (continueWatchingLink != null) {
            findNavController().navigate(OpenContinueWatchingAction(continueWatchingLink))
        }
    }

    private val onFirstCategoryClick:() -> Unit = {
        val r = mainViewModel.uiState.value.mainResponse.details?.home?.firstOrNull()
        if (r != null) {
            // The first home entry's id is passed as the category link; an empty or missing home
            // list does nothing.
            findNavController().navigate(OpenCategoryAction(r.id))
        }
    }
}
