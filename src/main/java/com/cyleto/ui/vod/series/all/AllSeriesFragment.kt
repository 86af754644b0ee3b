package com.cyleto.ui.vod.series.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import welvino.AllSeriesArgs
import app.base.BaseFragment
import vodmodel.PackagedCategoryItem
import vodmodel.VodItem
import vodmodel.VodMappers
import vodmodel.VodType
import databinding.FragmentAllVodBinding
import com.cyleto.ui.viewmodels.vod.series.all.AllSeriesViewModel
import navigation.VodDirections
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllSeriesFragment : BaseFragment<FragmentAllVodBinding, AllSeriesViewModel>() {

    private val navArgs: AllSeriesArgs by navArgs()


    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAllVodBinding {
        return FragmentAllVodBinding::inflate
    }

    /**
     * Scoped to this fragment, so each opened category gets its own item list.
     */
    private val allSeriesViewModel: AllSeriesViewModel by viewModels()
    override fun getViewModel(): AllSeriesViewModel {
      return allSeriesViewModel
    }

    override fun onVodClicked(vod: VodItem) {
        val action=VodDirections.actions.newSeriesDetailAction(
            vod.cover,vod.backdrop, vod.year, vod.rating, vod.title, vod.id, vod.isFavorite, vod.poster, vod.genre, (vod.type as VodType.Series).seriesId
        )
        findNavController().navigate(action)
    }
    override fun loadItems() {
        // Requests items from the category URL passed in the navigation arguments; false is passed
        // as the second fetchItems argument.
        allSeriesViewModel.fetchItems(navArgs.url, false)
    }

    override fun onItemsLoaded(items: List<PackagedCategoryItem>) {
        // Converts the packaged category items to VodItems before submitting them, because the
        // adapter takes VodItems.
        getItemsAdapter().submitList(VodMappers.toVodItems(items))
    }
}
