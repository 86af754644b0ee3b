package com.cyleto.ui.vod.series.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.RequestManager
import app.ui.series.HiltMainSeriesFragmentBase
import app.datastore.AppDataStore
import vodmodel.VodItem
import vodmodel.VodType
import com.cyleto.ui.viewmodels.main.MainViewModel
import databinding.FragmentSeriesBinding
import navigation.VodDirections
import app.state.LoadState
import intent.MoviesIntent
import request.Action
import kotlinx.coroutines.flow.collectLatest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainSeriesFragment : HiltMainSeriesFragmentBase<FragmentSeriesBinding, MainSeriesViewModel>() {

    /**
     * Shared with the activity, so the series state outlives this fragment.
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

    override fun getSettingsRepository(): AppDataStore {
        return dataStore
    }

    override fun getImageLoader(): RequestManager {
        return glide
    }

    override fun provideMainViewModel(): MainViewModel {
        return mainViewModel
    }

    private val itemClickAction :(VodItem) ->Unit ={
        when (it.type) {
            is VodType.Series -> {


                val action=VodDirections.actions.newSeriesDetailAction(
                    it.cover,it.backdrop, it.year, it.rating, it.title, it.id, it.isFavorite, it.poster, it.genre, (it.type as VodType.Series).seriesId
                )

                findNavController().navigate(
                    action
                )
            }

            is VodType.All -> {
                findNavController().navigate(
                    VodDirections.actionGlobalAllSeriesFragment(
                        (it.type as VodType.All).categoryLink
                    )
                )
            }

            is VodType.CwSeries->{

                // Continue-watching entries open the same detail screen, flagged so it can resume.
                val action=VodDirections.actions.newSeriesDetailAction(
                    it.cover,it.backdrop, it.year, it.rating, it.title, it.id, it.isFavorite, it.poster, it.genre, (it.type as VodType.CwSeries).seriesId,
                    isContinueWatching = true
                )

                findNavController().navigate(
                    action
                )
            }

            else -> {}
        }
    }

    override fun getOnRetryAction(): () -> Unit {
        return {
            // On retry, opens the full list of the first series category; if there is no category,
            // nothing happens.
            mainViewModel.uiState.value.mainResponse.series?.seriesList?.run {
                    firstOrNull()
                }?.let { firstCatItem ->
                    findNavController().navigate(
                        VodDirections.actionGlobalAllSeriesFragment(
                            firstCatItem.categoryLink
                        )
                    )
                }
            }
    }

    override fun getOnItemClickHandler(): (VodItem) -> Unit {
        return itemClickAction
    }

    override fun getOnItemFocusHandler(): (VodItem, Int) -> Unit {
        return itemPlayAction
    }


    /**
     * Records the focused item and its position, then cancels any pending trailer job and stops
     * the player before starting the new trailer, so two trailers never overlap.
     */
    private val itemPlayAction : (VodItem,Int) ->Unit={item,position ->

        seriesViewModel.handleAction(MoviesIntent.ItemPlay(item))
        seriesViewModel.handleAction(MoviesIntent.ItemFocus(position))

        trailerJob?.cancel()

        getPlayerBinding().playerView.getPlayer().stop()
        playVodTrailer(item)
    }

    override fun setupAdapters() {
       // With no series list in the main response, an empty list is sent.
       val items= mainViewModel.uiState.value.mainResponse.series?.seriesList?: emptyList()
        // Sends the items again when the series state has left Idle or the main view model asks
        // for a fresh series request; the flag is reset right after, so a stale request is not
        // repeated on every setup.
        if (seriesViewModel.state.value.responseState !is LoadState.Idle ||mainViewModel.uiState.value.shouldSendSeriesRequest) {
            seriesViewModel.handleAction(MoviesIntent.Items(items))
            mainViewModel.onEvent(Action.SetShouldSendSeriesRequest())
        }
    }

    override suspend fun collectCwList() {
        // collectLatest drops handling of an older list when a newer one arrives; an empty list
        // removes the continue-watching row instead of showing it empty.
        seriesViewModel.useCase.continueWatchingRepository.localSource.getSeriesList().collectLatest {
            if (it.isNotEmpty()){
                updateContinueWatching(it)
            }
            else{
                removeContinueWatching()
            }
        }
    }

    override fun getOnPlayerErrorAction(): () -> Unit {
        return {
            // On a player error, navigates to search using the series search link; with no link
            // the error is ignored.
            mainViewModel.uiState.value.mainResponse.series?.searchLink?.let {
                findNavController().navigate(
                    VodDirections.actionGlobalSearchFragment(
                        it
                    )
                )
            }
        }
    }

}
