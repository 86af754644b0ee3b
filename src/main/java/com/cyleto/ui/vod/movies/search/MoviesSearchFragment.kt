/*
 * Shows movie search results in a list and opens a detail dialog that starts playback of a chosen
 * movie. Filter changes become a SearchState, which goes to MoviesSearchViewModel along with the
 * navigation argument's searchUrl. performSearch collects the view model's uiState and maps each
 * load event to the adapter or to a snackbar. setupViews, onRetry and onFiltersChanged each read
 * uiState.value before calling loadPage, loadNextPage or search.
 */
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
import kotlinx.coroutines.flow.collectLatest
import app.ui.base.MovieDetailDialog
import app.state.LoadState
import app.snackbar.showSnackBar
import keyboard.FiltersState
import lc.SeriesSearchFragmentArgs
import search.SearchState
import player.PlayerIntentFactory
import subtitle.SubtitleJson
import vod.VodItem
import vod.VodType
import vod.toVodItems

@AndroidEntryPoint
class MoviesSearchFragment : Hilt_MoviesSearchFragment<MoviesSearchViewModel>() {

    @Inject
    override lateinit var glide: RequestManager
    private val moviesViewModel: MoviesSearchViewModel by viewModels()
    override fun getViewModel(): MoviesSearchViewModel = moviesViewModel
    override val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Supplies searchUrl, which every load and search call below passes to the view model.
     */
    private val navArgs: SeriesSearchFragmentArgs by navArgs()

    override val onItemClick: (VodItem) -> Unit = { item ->
        MovieDetailDialog {
            // The item's vodType must be VodType.Movie, or this cast throws ClassCastException.
            val subtitles = SubtitleJson.subtitlesToJson((item.vodType as VodType.Movie).subtitles)
            val url = (item.vodType as VodType.Movie).url
            val intent = PlayerIntentFactory.create(
                subtitles,
                item.name,
                item.id,
                url,
                item.description,
                item.favorite,
                item.genre,
                item.cover,
                item.poster,
                item.trailer,
                item.thumbnail,
                false,
                0L,
                0L
            )
            findNavController().navigate(intent)
        }.showMovieDetail(item, childFragmentManager)
    }

    override fun setupViews() {
        // Results already shown are kept instead of searching again
        if (moviesViewModel.uiState.value.event !is LoadState.Idle) {
            // Runs only when the current event is not Idle, so an Idle state keeps its list
            // without a new load.
            moviesViewModel.loadPage(navArgs.searchUrl, false)
        }
    }

    /**
     * Retries by loading the page number stored in the state's nextPage.
     */
    override val onRetry: () -> Unit = {
        moviesViewModel.loadNextPage(moviesViewModel.uiState.value.nextPage)
    }

    override suspend fun performSearch() {
        // collectLatest suspends for as long as the flow emits, and each new state cancels the
        // handling of the previous one.
        moviesViewModel.uiState.collectLatest { uiState ->
            when (uiState.event) {
                is LoadState.Loading -> {}
                is LoadState.Error -> {
                    // Any exception from showing the error, such as requireActivity failing once
                    // the fragment is detached, is caught and ignored.
                    try {
                        showSnackBar(
                            requireActivity(),
                            (uiState.event as LoadState.Error).errorText
                        )
                    } catch (e: Exception) {

                    }
                }
                is LoadState.Idle -> {
                    val vodSearchItems =
                        uiState.items.toVodItems()
                    // Submits the list only when it differs from the adapter's current list, so an
                    // equal state does not resubmit it.
                    if (vodSearchItems != searchAdapter.currentList) {
                        searchAdapter.submitList(vodSearchItems)
                    }
                }

                is LoadState.Done -> {
                    // A Done event clears the shown results.
                    searchAdapter.submitList(
                        emptyList()
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val onFiltersChanged: (FiltersState) -> Unit = { filtersState ->
        val searchFilters = SearchState(
            filtersState.query,
            filtersState.selectedKeyboardFilterLanguage,
            filtersState.selectedKeyboardFilterGenre
        )
        if (moviesViewModel.uiState.value.searchState != searchFilters) {
            // Searches only when the new filters differ from the current searchState, so a
            // repeated identical filter event does not start another search.
            moviesViewModel.search(
                navArgs.searchUrl,
                searchFilters
            )
        }
    }
}
