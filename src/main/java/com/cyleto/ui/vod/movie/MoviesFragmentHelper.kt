/*
 * Runs the movies screen: it owns the outer category list and its adapter, responds to focus and
 * clicks on inner items, and drives the color swapper. createAdditionalVodItem builds a "see all"
 * entry whose id is "-1", and the focus and click handlers check that id to tell it apart from
 * real movies. Focus starts a delayed, cancellable job that loads the poster. A click either goes
 * to a category's full list or opens the detail dialog.
 */
package com.cyleto.ui.vod.movie

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.findNavController
import com.bumptech.glide.RequestManager
import com.cyleto.domain.model.vod.PackagedVodCategory
import com.cyleto.domain.model.vod.VodHome
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.ui.base.utils.converter.NavigationTypeConverter
import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.databinding.FragmentVodBinding
import com.cyleto.ui.vod.details.VodDetailListener
import com.cyleto.ui.vod.details.movie.MovieDetailDialog
import com.cyleto.ui.vod.helpers.BaseHelper
import com.cyleto.ui.vod.helpers.BaseVodFragmentHelper
import com.cyleto.ui.vod.utils.addOrRemoveItemFromFavorite
import com.cyleto.ui.vod.viewmodels.MoviesViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class MoviesFragmentHelper(
    private val binding: FragmentVodBinding,
    private val favoriteCategoryList: VodHome?,
    private val viewModel: MoviesViewModel,
    private val supportFragmentManager: FragmentManager,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val glide: RequestManager
) : VodDetailListener<Movie>, BaseVodFragmentHelper<Movie>() {

    /**
     * Holds the pending poster load. onItemFocused cancels it before starting the next one, so
     * only the last movie focused past the delay is loaded.
     */
    override var swapperJob: Job? = null
    override val colorSwapper = MoviesFragmentColorSwapper(binding, viewModel, glide)

    private val movieDetailDialog = MovieDetailDialog(this)
    /**
     * onItemClicked indexes this list with outerCategoryPosition, so its order must match the rows
     * shown.
     */
    private val packagedCategoryList = mutableListOf<PackagedVodCategory<Movie>>()

    private lateinit var outerAdapter: OuterMoviesAdapter

    /**
     * Runs after the properties above are set, so setup can use them. outerAdapter exists only
     * from this point on.
     */
    init {
        setup()
    }

    override fun setup() {
        outerAdapter = OuterMoviesAdapter(glide, this)
        binding.outerRecyclerView.apply {
            adapter = outerAdapter
            enableStartSnap(this)
            requestFocus()
        }
    }

    fun addDataToOuterCategoryList(packagedCategoryList: List<PackagedVodCategory<Movie>>) {
        this.packagedCategoryList.addAll(packagedCategoryList)
        addAdditionalItemToPackagedVod(this.packagedCategoryList)
        // A copy is submitted, so later appends to the backing list don't change the list the
        // adapter already holds.
        outerAdapter.submitList(this.packagedCategoryList.toList())
    }

    override fun replaceFavoriteListWithLatestOne(favoriteList: PackagedVodCategory<Movie>) {
        // Treats the first row as the favorites row and throws if no rows have been added yet. The
        // see-all entry is appended after the refreshed items so it stays last.
        packagedCategoryList.first().items.apply {
            clear()
            addAll(favoriteList.items)
            add(createAdditionalVodItem())
        }
        // Only row 0 changed, so only that row is rebound.
        outerAdapter.notifyItemChanged(0)
    }

    override fun createAdditionalVodItem(): Movie = Movie(
        extras = emptyList(),
        url = "",
        description = "",
        isFavorite = false,
        poster = "",
        id = "-1",
        name = binding.root.context.getText(R.string.see_all).toString(),
        background = "",
        subtitle = ""
    )

    /**
     * Waits 750 ms first so that scrolling quickly does not load every poster, and a job cancelled
     * during the delay loads nothing. The load is skipped when the movie is already current, for
     * example when the same movie is focused again after its colors were set.
     */
    override fun launchColorSwapperJob(item: Movie): Job = lifecycleScope.launch {
        delay(750)
        if (viewModel.currentMovie.value != item) {
            val swapper = colorSwapper.getImageAsBitmap(item)
            glide
                .asBitmap()
                .load(item.poster)
                .into(swapper)
        }
    }

    override fun onItemFocused(vodItem: Movie, itemPosition: Int) {
        // The position is recorded for every item, including the see-all entry.
        BaseHelper.setCurrentInnerItemPosition(itemPosition)
        if (vodItem.id != "-1") {
            swapperJob?.cancel()
            swapperJob = launchColorSwapperJob(vodItem)
        }
    }

    override fun onItemClicked(vodItem: Movie, outerCategoryPosition: Int) {
        if (vodItem.id == "-1") {
            // Throws if outerCategoryPosition is not a valid row index. The first two components
            // of the row give the name and link sent to the all-movies screen.
            packagedCategoryList[outerCategoryPosition].also { packagedVod ->
                val (categoryName, categoryLink) = packagedVod
                Timber.d("$categoryName, $categoryLink")
                binding.root.findNavController().navigate(
                    MoviesFragmentDirections.actionMoviesFragmentToAllMoviesFragment(
                        categoryName = categoryName,
                        categoryLink = categoryLink
                    )
                )
            }
        } else {
            movieDetailDialog.show(vodItem, supportFragmentManager)
        }
    }

    override fun onAddToFavoriteClicked(vodItem: Movie) {
        // addOrRemoveItemFromFavorite chooses which lambda to run. Both pass favoriteCategoryList,
        // which may be null.
        addOrRemoveItemFromFavorite(
            selectedItem = vodItem,
            addToFavorite = { viewModel.addMovieToFavorite(it, favoriteCategoryList) },
            removeFromFavorite = { viewModel.removeMovieFromFavorite(it, favoriteCategoryList) }
        )
    }

    override fun onPlayButtonClicked(vodItem: Movie) {
        // The subtitle is sent as a JSON string, and seasonAndEpisode stays at its null default.
        binding.root.findNavController().navigate(
            MoviesFragmentDirections.actionGlobalVodPlayerFragment(
                vodName = vodItem.name,
                vodUrl = vodItem.url,
                subtitle = NavigationTypeConverter.subtitleToJson(vodItem.subtitle)
            )
        )
    }

}
