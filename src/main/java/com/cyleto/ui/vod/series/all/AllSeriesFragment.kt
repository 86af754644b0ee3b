package com.cyleto.ui.vod.series.all

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.movies4.AllMoviesFragmentArgs
import com.cyleto.domain.model.vod.series.Series
import vod.VodItem
import vod.VodType
import vod.toVodItems
import com.cyleto.ui.viewmodels.vod.series.all.AllSeriesViewModel
import app.navigation2.NavGraphDirections

class AllSeriesFragment : Hilt_AllSeriesFragment<Series, AllSeriesViewModel>() {

    private val navArgs: AllMoviesFragmentArgs by navArgs()


    /**
     * Scoped to this fragment, so each opened category gets its own item list.
     */
    private val allSeriesViewModel: AllSeriesViewModel by viewModels()
    override fun getViewModel(): AllSeriesViewModel {
      return allSeriesViewModel
    }

    override fun onItemClick(vod: VodItem) {
        val action=NavGraphDirections.NavActions.actionGlobalSeriesDetailFragment(NavGraphDirections.actions,
            vod.name, vod.cover, vod.poster, vod.trailer, vod.id, vod.description, vod.favorite, vod.genre, vod.thumbnail, (vod.vodType as VodType.Series).seriesId, false, 0
        )
        findNavController().navigate(action)
    }
    override fun loadItems() {
        // Requests items from the category URL passed in the navigation arguments; false is passed
        // as the second loadPage argument.
        allSeriesViewModel.loadPage(navArgs.categoryLink, false)
    }

    override fun onSuccess(success: List<Series>) {
        // Converts the series to VodItems before submitting them, because the adapter takes
        // VodItems.
        vodAdapter.submitList(success.toVodItems())
    }
}
