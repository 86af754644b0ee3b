/*
 * Shows series search results for the search URL passed in the navigation arguments, using the
 * adapter and hooks of the base search fragment. The fragment-scoped view model owns paging and
 * search state. setupViews, retries and filter changes call into it, and performSearch collects
 * its uiState to drive the adapter. Item clicks open the series detail screen.
 */
package com.cyleto.ui.vod.series.search

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation2.NavGraphDirections
import app.snackbar.showSnackBar
import app.state.LoadState
import com.bumptech.glide.RequestManager
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.viewmodels.vod.series.search.SeriesSearchViewModel
import javax.inject.Inject
import keyboard.FiltersState
import kotlinx.coroutines.flow.collectLatest
import lc.BaseSeriesSearchFragment
import lc.SeriesSearchFragmentArgs
import vod.VodItem
import vod.VodType
import vod.toVodItems
import search.SearchState

class SeriesSearchFragment : BaseSeriesSearchFragment<SeriesSearchViewModel>() {
    @Inject
    override lateinit var glide: RequestManager
    /**
     * Scoped to this fragment. getViewModel gives the base class this same instance.
     */
    val seriesViewModel: SeriesSearchViewModel by viewModels()
    override fun getViewModel(): SeriesSearchViewModel = seriesViewModel
    /**
     * Scoped to the activity, so it is shared with the host activity's other fragments.
     */
    override val mainViewModel by activityViewModels<MainViewModel>()
    private val navArgs: SeriesSearchFragmentArgs by navArgs()

    override fun setupViews() {
        // Skips loading when the state is already Idle, the state whose items performSearch
        // renders, so loaded results are not fetched again.
        if (seriesViewModel.uiState.value.event !is LoadState.Idle)
            seriesViewModel.loadPage(
                navArgs.searchUrl, false
            )
    }

    /**
     * Every clicked item must carry VodType.Series, because any other type makes this cast throw
     * ClassCastException.
     */
    override val onItemClick: (VodItem) -> Unit = {
        findNavController().navigate(
            NavGraphDirections.NavActions.actionGlobalSeriesDetailFragment(NavGraphDirections.actions,
                it.name, it.cover, it.poster, it.trailer, it.id, it.description, it.favorite, it.genre, it.thumbnail,
                (it.vodType as VodType.Series).seriesId, false, 0
            )
        )
    }

    override val onRetry: () -> Unit = {
        seriesViewModel.loadNextPage(seriesViewModel.uiState.value.nextPage)
    }

    /**
     * Searches only when the new query, language and genre differ from the current SearchState, so
     * identical filter events do not restart the search.
     */
    override val onFiltersChanged: (FiltersState) -> Unit = {
        val query = it.query
        val lng = it.selectedKeyboardFilterLanguage
        val ge = it.selectedKeyboardFilterGenre
        val filters = SearchState(query, lng, ge)
        if (seriesViewModel.uiState.value.searchState != filters)
            seriesViewModel.search(
                navArgs.searchUrl,
                filters
            )
    }

    override suspend fun performSearch() {
        // collectLatest cancels work on an older state once a newer one arrives.
        seriesViewModel.uiState.collectLatest { newState ->
            when (newState.event) {
                is LoadState.Loading -> {}

                is LoadState.Error -> {
                    // requireActivity() throws when the fragment is no longer attached
                    try {
                        showSnackBar(
                            requireActivity(),
                            (newState.event as LoadState.Error).errorText
                        )
                    } catch (e: Exception) {
                    }
                }

                is LoadState.Idle -> {
                    val items = newState.items.toVodItems()
                    // Skips resubmitting an equal list on repeated Idle emissions.
                    if (items != searchAdapter.currentList)
                        searchAdapter.submitList(items)
                }

                is LoadState.Done -> {
                    searchAdapter.submitList(emptyList())
                }
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
