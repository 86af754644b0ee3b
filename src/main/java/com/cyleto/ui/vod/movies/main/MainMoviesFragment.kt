package com.cyleto.ui.vod.movies.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.RequestManager
import com.cyleto.domain.model.vod.VodItem
import com.cyleto.domain.model.vod.VodType
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.vod.databinding.FragmentMoviesBinding
import app.datastore.AppDataStore
import app.ui.base.MovieDetailDialog
import intents.MoviesIntent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.movies.BaseMoviesFragment
import app.navigation2.OpenCategoryAction
import app.navigation2.OpenContinueWatchingAction
import player.PlayerIntentFactory
import repository.MoviesRepository
import request.Action
import app.state.LoadState
import subtitle.SubtitleJson

/**
 * Movies tab of the main screen; view models are activity-scoped so movie state and the main
 * response outlive this fragment's view.
 */
class MainMoviesFragment :
    BaseMoviesFragment<FragmentMoviesBinding, MainMoviesViewModel>() {

    @Inject
    lateinit var glide: RequestManager

    @Inject
    lateinit var dataStore: AppDataStore

    private val moviesViewModel by activityViewModels<MainMoviesViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    override val viewModel: MainMoviesViewModel
        get() = moviesViewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoviesBinding =
        FragmentMoviesBinding::inflate

    override val settingsRepository: AppDataStore
        get() = dataStore

    override val imageLoader: RequestManager
        get() = glide

    override val mainViewModelInstance: MainViewModel
        get() = mainViewModel

    /**
     * Retry opens the first category rather than reloading; it does nothing when the main response
     * has no categories.
     */
    override val retryAction: () -> Unit
        get() = onFirstCategoryClick

    override val onItemClickHandler: (VodItem) -> Unit
        get() = onItemClick

    /**
     * The focus handler is wired to onItemLongClick, so focusing an item records it and its
     * position and starts its trailer.
     */
    override val onItemFocusHandler: (VodItem, Int) -> Unit
        get() = onItemLongClick

    /**
     * A player error sends the user to continue watching, and does nothing if the main response
     * carries no link for it.
     */
    override val onPlayerErrorAction: () -> Unit
        get() = onCwClick

    override fun setupAdapters() {
        // Null response details yield an empty list, so SetCategories still runs and can clear
        // stale rows.
        val categories = mainViewModel.uiState.value.mainResponse.responseDetails?.categories ?: emptyList()

        // Reload unless already idle, or when the main screen asks for a fresh movies request
        if ((viewModel.state.value.loadState !is LoadState.Idle) ||
            mainViewModel.uiState.value.shouldSendMoviesRequest) {
            viewModel.handleAction(MoviesIntent.SetCategories(categories))
            // Resets the main screen's request flag so later calls to setupAdapters reload only
            // when the load state is not Idle.
            mainViewModel.onEvent(Action.SetShouldSendMovieRequest())
        }
    }

    override suspend fun collectCwList() {
        val viewModel = viewModel as MainMoviesViewModel
        // The cast throws ClassCastException if the holder's repository is not a MoviesRepository.
        val repository = viewModel.useCase.continueWatchingHolder.repository as MoviesRepository
        // collectLatest drops a pending update when a newer list arrives, so only the latest
        // continue-watching list is shown.
        repository.getContinueWatching().collectLatest { watching ->
            if (watching.isNotEmpty()) {
                updateContinueWatching(watching)
            } else {
                // An empty list removes the row rather than showing it with no items.
                removeContinueWatching()
            }
        }
    }

    private val onItemClick: (VodItem) -> Unit = { vodItem ->
        when (val type = vodItem.type) {
            is VodType.All -> {
                // An "All" tile is a shortcut into its category, not a playable item.
                findNavController().navigate(OpenCategoryAction(type.categoryLink))
            }
            is VodType.Movie -> {
                // Playback starts only after the user confirms in the detail dialog, never
                // straight from the click.
                MovieDetailDialog {
                    val subtitles = SubtitleJson.subtitlesToJson(type.subtitles)
                    val intent = PlayerIntentFactory.create(
                        subtitles,
                        vodItem.primaryText,
                        vodItem.imdbRating,
                        type.streamLink,
                        vodItem.categoryLink,
                        vodItem.isFavorite,
                        vodItem.bgImageUrl,
                        vodItem.cmd,
                        vodItem.year,
                        vodItem.categoryTitle,
                        vodItem.pg,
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
                    val streamLink = type.streamLink
                    val intent = PlayerIntentFactory.create(
                        subtitles,
                        vodItem.primaryText,
                        vodItem.imdbRating,
                        streamLink,
                        vodItem.categoryLink,
                        vodItem.isFavorite,
                        vodItem.bgImageUrl,
                        vodItem.cmd,
                        vodItem.year,
                        vodItem.categoryTitle,
                        vodItem.pg,
                        true,
                        type.positionMs,
                        type.durationMs
                    )
                    findNavController().navigate(intent)
                }.showMovieDetail(vodItem, childFragmentManager)
            }
            else -> Unit
        }
    }

    private val onItemLongClick: (VodItem, Int) -> Unit = { vodItem, position ->
        viewModel.handleAction(MoviesIntent.ItemFocus(vodItem))
        viewModel.handleAction(MoviesIntent.ItemPosition(position))
        playVodTrailer(vodItem)
    }

    private val onCwClick:() -> Unit = {
        val r = mainViewModel.uiState.value.mainResponse.responseDetails
        val continueWatchingLink = r?.continueWatchingLink
        if (continueWatchingLink != null) {
            findNavController().navigate(OpenContinueWatchingAction(continueWatchingLink))
        }
    }

    private val onFirstCategoryClick:() -> Unit = {
        val r = mainViewModel.uiState.value.mainResponse.responseDetails?.categories?.firstOrNull()
        if (r != null) {
            findNavController().navigate(OpenCategoryAction(r.categoryLink))
        }
    }
}
