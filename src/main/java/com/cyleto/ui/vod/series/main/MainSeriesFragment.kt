/*
 * Runs the series home screen by supplying the base fragment with its binding, image loader,
 * settings store and the activity-scoped series and main view models. Clicks are routed by VodType
 * to the series detail screen or a category listing. Focus changes update the series view model
 * and restart the trailer for the focused item. Home rows come from the main view model's
 * response, and a history flow keeps the continue-watching row in sync.
 */
package com.cyleto.ui.vod.series.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.RequestManager
import app.ui.series.HiltMainSeriesFragmentBase
import app.datastore.AppDataStore
import vod.VodItem
import vod.VodType
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.vod.databinding.FragmentSeriesBinding
import app.navigation2.NavGraphDirections
import vod.toVodItem
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDto
import app.state.LoadState
import intent.MoviesIntent
import request.Action
import kotlinx.coroutines.flow.collectLatest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainSeriesFragment : HiltMainSeriesFragmentBase<FragmentSeriesBinding, MainSeriesViewModel>() {

    /**
     * Activity-scoped, so this fragment shares the same instance with other fragments in the
     * activity, and the state outlives a recreated fragment view.
     */
    private val seriesViewModel: MainSeriesViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var glide: RequestManager

    @Inject
    lateinit var dataStore: AppDataStore


    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSeriesBinding {
        return FragmentSeriesBinding::inflate
    }
    override fun getViewModel(): MainSeriesViewModel {
        return seriesViewModel
    }

    override val settingsRepository: AppDataStore
        get() = dataStore

    override val imageLoader: RequestManager
        get() = glide

    override val mainViewModelInstance: MainViewModel
        get() = mainViewModel

    /**
     * Series and CwSeries items both open the series detail screen and differ only in the boolean
     * flag passed. All items open the full category list for their link. Every other type is
     * ignored.
     */
    private val itemClickAction :(VodItem) ->Unit ={
        when (it.vodType) {
            is VodType.Series -> {


                val action=NavGraphDirections.NavActions.actionGlobalSeriesDetailFragment(NavGraphDirections.actions,
                    it.name, it.cover, it.poster, it.trailer, it.id, it.description, it.favorite, it.genre, it.thumbnail, (it.vodType as VodType.Series).seriesId, false, 0
                )

                findNavController().navigate(
                    action
                )
            }

            is VodType.All -> {
                findNavController().navigate(
                    NavGraphDirections.ActionGlobalAllSeriesFragment(
                        (it.vodType as VodType.All).categoryLink
                    )
                )
            }

            is VodType.CwSeries->{

                // Passes true where the plain Series branch passes false, marking the entry as
                // coming from continue-watching.
                val action=NavGraphDirections.NavActions.actionGlobalSeriesDetailFragment(NavGraphDirections.actions,
                    it.name, it.cover, it.poster, it.trailer, it.id, it.description, it.favorite, it.genre, it.thumbnail, (it.vodType as VodType.CwSeries).seriesId,
                    true, 0
                )

                findNavController().navigate(
                    action
                )
            }

            else -> {}
        }
    }

    /**
     * Opens the full list for the first home category's id. When seriesHome is null or empty, the
     * retry does nothing.
     */
    override val retryAction: () -> Unit
        get() = {
            mainViewModel.uiState.value.mainResponse.series?.seriesHome?.run {
                    firstOrNull()
                }?.let { firstCatItem ->
                    findNavController().navigate(
                        NavGraphDirections.ActionGlobalAllSeriesFragment(
                            firstCatItem.id
                        )
                    )
                }
            }

    override val onItemClickHandler: (VodItem) -> Unit
        get() = itemClickAction

    override val onItemFocusHandler: (VodItem, Int) -> Unit
        get() = itemPlayAction


    /**
     * Records the focused item and its position first, then cancels any pending trailer job and
     * stops the current player, so a slower earlier trailer cannot start after focus has moved.
     */
    private val itemPlayAction : (VodItem,Int) ->Unit={item,position ->

        seriesViewModel.handleAction(MoviesIntent.FocusedMovieChanged(item))
        seriesViewModel.handleAction(MoviesIntent.PositionChanged(position))

        trailerJob?.cancel()

        vodBinding.vodTrailerPlayer.player?.stop()
        playVodTrailer(item)
    }

    override fun setupAdapters() {
       val items= mainViewModel.uiState.value.mainResponse.series?.seriesHome?: emptyList()
        // Items are submitted only if the series view model has left Idle or the main view model
        // asks for a series request. When neither holds, nothing is sent.
        if (seriesViewModel.state.value.loadState !is LoadState.Idle ||mainViewModel.uiState.value.shouldSendSeriesRequest) {
            seriesViewModel.handleAction(MoviesIntent.MoviesLoaded(items))
            mainViewModel.onEvent(Action.SetShouldSendSeriesRequest())
        }
    }

    override suspend fun collectCwList() {
        // The unchecked cast assumes the history flow emits CwSeriesDto lists. collectLatest
        // abandons handling of an older list once a newer one arrives.
        @Suppress("UNCHECKED_CAST")
        (seriesViewModel.useCase.repository.getHistory() as Flow<List<CwSeriesDto>>).map { list -> list.map { it.toVodItem() } }.collectLatest {
            // A non-empty history refreshes the continue-watching row, while an empty one removes
            // it.
            if (it.isNotEmpty()){
                updateContinueWatching(it)
            }
            else{
                removeContinueWatching()
            }
        }
    }

    override val onPlayerErrorAction: () -> Unit
        get() = {
            mainViewModel.uiState.value.mainResponse.series?.seriesList?.let {
                findNavController().navigate(
                    NavGraphDirections.ActionGlobalSearchFragment(
                        it
                    )
                )
            }
        }

}
