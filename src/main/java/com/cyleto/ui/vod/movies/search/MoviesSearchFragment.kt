package com.cyleto.ui.vod.movies.search

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.viewmodels.vod.movies.search.MoviesSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import fd.BaseVodSearchFragment
import app.ui.base.MovieDetailDialog
import events.Event
import extensions.showSnackBar
import keyboard.FiltersState
import mappers.toDomain
import navargs.MoviesSearchFragmentArgs
import params.SearchFilters
import player.PlayerIntentFactory
import subtitle.SubtitleJson
import vod.VodItem
import vod.VodType
import vod.toVodItems

@AndroidEntryPoint
class MoviesSearchFragment : BaseVodSearchFragment<MoviesSearchViewModel>() {

    @Inject
    lateinit var glide: RequestManager
    override val viewModel: MoviesSearchViewModel by viewModels()
    override val mainViewModel: MainViewModel by activityViewModels()
    private val navArgs: MoviesSearchFragmentArgs by navArgs()

    override val itemClickListener: (VodItem) -> Unit = { item ->
        MovieDetailDialog {
            // The cast assumes every item reaching this listener is a movie; any other VodType
            // throws ClassCastException when the dialog action runs.
            val subtitles = SubtitleJson.subtitlesToJson((item.type as VodType.Movie).subtitles)
            val extension = (item.type as VodType.Movie).extension
            val intent = PlayerIntentFactory.create(
                subtitles,
                item.streamUrl,
                item.categoryId,
                extension,
                item.name,
                item.isFavorite,
                item.id,
                item.posterUrl,
                item.streamFormat,
                item.streamIcon,
                item.rating
            )
            // The player target is built as an intent and handed to the nav controller rather than
            // started as an activity directly.
            findNavController().navigate(intent)
        }.show(item, childFragmentManager)
    }

    override fun setupViews() {
        // Results already shown are kept instead of searching again
        if (viewModel.state.value.event !is Event.Success) {
            viewModel.search(navArgs.query)
        }
    }

    override val retryAction: () -> Unit = {
        viewModel.retry(viewModel.state.value.lastQuery)
    }

    override suspend fun observeItems() {
        viewModel.state.collect { uiState ->
            when (uiState.event) {
                is Event.Loading -> {}
                is Event.Failure -> {
                    // requireActivity throws once the fragment is detached; the catch drops the
                    // snackbar in that case instead of crashing.
                    try {
                        requireActivity().showSnackBar(
                            (uiState.event as Event.Failure).errorText
                        )
                    } catch (e: Exception) {

                    }
                }
                is Event.Success -> {
                    val vodSearchItems =
                        uiState.items.toVodItems()
                    // Resubmitting an equal list is skipped, so re-collecting the same Success
                    // state does not trigger a new diff pass.
                    if (vodSearchItems != searchAdapter.currentList) {
                        searchAdapter.submitList(vodSearchItems)
                    }
                }

                is Event.Empty -> {
                    // Empty clears old results so a previous search's items do not stay visible.
                    searchAdapter.submitList(
                        emptyList()
                    )
                }
                null -> {}
            }
        }
    }

    override fun provideGlide(): RequestManager {
        return glide
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val filtersListener: (FiltersState) -> Unit = { filtersState ->
        val genre = filtersState.genre
        val year1 = filtersState.fromYear.toDomain()
        val year2 = filtersState.toYear.toDomain()
        val searchFilters = SearchFilters(
            genre,
            year2,
            year1
        )
        if (viewModel.state.value.filters != searchFilters) {
            viewModel.searchWithFilters(
                navArgs.query,
                searchFilters
            )
        }
    }
}
