package com.cyleto.ui.vod.series

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.findNavController
import com.bumptech.glide.RequestManager
import com.cyleto.domain.model.vod.PackagedVodCategory
import com.cyleto.domain.model.vod.VodHome
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.databinding.FragmentVodBinding
import com.cyleto.ui.vod.details.VodDetailListener
import com.cyleto.ui.vod.details.series.SeriesDetailsFragment
import com.cyleto.ui.vod.helpers.BaseHelper
import com.cyleto.ui.vod.helpers.BaseVodFragmentHelper
import com.cyleto.ui.vod.utils.addOrRemoveItemFromFavorite
import com.cyleto.ui.vod.viewmodels.SeriesViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SeriesFragmentHelper(
        private val binding: FragmentVodBinding,
        private val favoriteCategoryList: VodHome?,
        private val viewModel: SeriesViewModel,
        private val lifecycleScope: LifecycleCoroutineScope,
        private val glide: RequestManager,
) : BaseVodFragmentHelper<Series>(),
        VodDetailListener<Series> {

    override var swapperJob: Job? = null // Delay Job

    private lateinit var outerAdapter: OuterSeriesAdapter  // outerCategory Adapter

    private val packagedCategoryList = mutableListOf<PackagedVodCategory<Series>>()  // outer category rows

    override val colorSwapper = SeriesFragmentColorSwapper(binding, viewModel, glide)

    init {
        // setup runs in init, so outerAdapter is set before any other method can use it.
        setup()
    }

    override fun setup() {
        // Init OuterAdapter
        outerAdapter = OuterSeriesAdapter(glide, this)   // fragment helper implements InnerItemListener

        // Attach adapters to recyclerView
        val recyclerView = binding.outerRecyclerView
        recyclerView.adapter = outerAdapter

        // Allow only scroll one item
        enableStartSnap(recyclerView)

        // Focus first Item
        recyclerView.requestFocus()
    }

    fun addDataToOuterCategoryList(packagedCategoryList: List<PackagedVodCategory<Series>>) {

        // Rows are appended, not replaced, so calling this twice keeps the earlier rows.
        this.packagedCategoryList.addAll(packagedCategoryList)

        this.packagedCategoryList.addAdditionalItemToPackagedVod()

        outerAdapter.submitList(this.packagedCategoryList.toList())
    }

    // replace old favoriteList with new one
    override fun replaceFavoriteListWithLatestOne(favoriteList: PackagedVodCategory<Series>) {

        // Clear old One
        this.packagedCategoryList.first().items.clear()

        // Add new Items
        this.packagedCategoryList.first().items.addAll(favoriteList.items)
        // The placeholder is appended again after the clear so "see all" stays the last item of
        // the favorite row.
        this.packagedCategoryList.first().items.add(createAdditionalVodItem())

        // Update Adapter
        outerAdapter.notifyItemChanged(0)  // it will update favoriteList Row
    }

    // "see all" placeholder item, marked by the id "-1"
    override fun createAdditionalVodItem(): Series {
        val name = binding.root.context.getText(R.string.see_all).toString()
        // Only the id "-1" marks this item; onItemFocused and onItemClicked check for it.
        return Series("", "", false, "", "-1", name, "", "")
    }

    override fun launchColorSwapperJob(item: Series): Job {
        return lifecycleScope.launch {
            // Waits 750 ms so the bitmap load happens only after focus settles; the cancel in
            // onItemFocused aborts the job while it is suspended here.
            delay(750)
            // later check if the current focused movie is the same one by passed before change
            // colors for
            if (viewModel.currentSeries.value != item) {
                val target = colorSwapper.getImageAsBitmap(item)
                // load bitmap as Target and do stuff with it @see [getImageAsBitmap]
                glide.asBitmap()
                        .load(item.poster)
                        .into(target)
            }
        }
    }

    override fun onItemFocused(vodItem: Series, itemPosition: Int) {
        BaseHelper.setCurrentInnerItemPosition(itemPosition)

        // The "see all" placeholder still records its position above, but it has no poster, so no
        // color swap is started for it.
        if (vodItem.id == "-1") return

        // after X time get different color
        swapperJob?.cancel()
        swapperJob = launchColorSwapperJob(vodItem)
    }

    override fun onItemClicked(vodItem: Series, outerCategoryPosition: Int) {

        if (vodItem.id == "-1") {
            // elementAt throws if outerCategoryPosition is not a valid index into
            // packagedCategoryList.
            val category = packagedCategoryList.elementAt(outerCategoryPosition)
            val categoryName = category.categoryName
            val categoryLink = category.categoryLink

            // Navigate Fragment
            binding.root.findNavController().navigate(
                SeriesFragmentDirections.actionSeriesFragmentToAllSeriesFragment(categoryName, categoryLink)
            )
        }
        else {

            // Get Required Args
            val season = vodItem.season
            val imageUrl = vodItem.poster
            val title = vodItem.name
            val description = vodItem.description

            // for favorite button (add/remove [Series])
            SeriesDetailsFragment.setFavoriteButtonListenerAndSeries(
                    // who implements this interface
                    this,
                    vodItem
            )

            // Navigate
            binding.root.findNavController().navigate(
                SeriesFragmentDirections.actionSeriesFragmentToSeriesDetailsFragment(
                    season,
                    imageUrl,
                    title,
                    description
                )
            )
        }
    }

    // this function called when user click on favorite Button inside currentFragment ==> [SeriesDetailFragment]
    override fun onAddToFavoriteClicked(vodItem: Series) {
        addOrRemoveItemFromFavorite(
                vodItem = vodItem,
                addToFavorite = { movie -> viewModel.addSeriesToFavorite(movie, favoriteCategoryList) },
                removeFromFavorite = { movie -> viewModel.removeSeriesFromFavorite(movie, favoriteCategoryList) }
        )

        // log whether the item is present in any category
        packagedCategoryList.map { item ->
            item.items.map { series ->
                if (series.id == vodItem.id) {
                    Timber.d("Found")
                }
            }
        }

    }


}
