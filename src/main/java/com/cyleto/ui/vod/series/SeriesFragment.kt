/*
 * Shows the series catalogue screen. It decodes a JSON series response passed as a navigation
 * argument and asks the shared view model to build packaged categories from the response's home
 * entries. Each success event fills the category list through SeriesFragmentHelper and then
 * requests the favourites package for the first home entry. Key presses go to VodFragmentCommon,
 * so setup must run before onKeyEvent because it assigns vodCommon. The view model's currentSeries
 * is cleared both after view state is restored and when the view is destroyed.
 */
package com.cyleto.ui.vod.series

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import com.cyleto.domain.model.vod.PackagedVodCategory
import com.cyleto.domain.model.vod.VodHome
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.domain.model.vod.series.SeriesResponse
import com.cyleto.ui.base.Event
import com.cyleto.ui.base.utils.converter.NavigationTypeConverter
import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.databinding.FragmentSeriesBinding
import com.cyleto.ui.vod.databinding.FragmentVodBinding
import com.cyleto.ui.vod.databinding.VodNameDescriptionImageBinding
import com.cyleto.ui.vod.helpers.BaseHelper
import com.cyleto.ui.vod.utils.VodFragmentCommon
import com.cyleto.ui.vod.utils.handleSuccessEvent
import com.cyleto.ui.vod.viewmodels.SeriesViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SeriesFragment : BaseFragmentVM<SeriesViewModel, FragmentSeriesBinding>() {

    override var useSharedViewModel: Boolean = true

    private lateinit var vodCommon: VodFragmentCommon

    override fun getViewModelClass(): Class<SeriesViewModel> = SeriesViewModel::class.java

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentSeriesBinding {
        return FragmentSeriesBinding::inflate
    }

    private val args: SeriesFragmentArgs by navArgs()

    private var seriesResponse: SeriesResponse? = null

    @Inject
    lateinit var glide: RequestManager

    lateinit var vodBinding: FragmentVodBinding

    lateinit var seriesHelper: SeriesFragmentHelper

    override fun setup() {
        val jsonSeriesResponseString = args.jsonSeriesResponseString
        // When decoding yields null, no load request is made and a Failure event is posted to the
        // view model instead.
        seriesResponse = NavigationTypeConverter.jsonToSeriesResponse(jsonSeriesResponseString)
        Timber.d("${seriesResponse?.seriesHome}")

        seriesResponse?.let { response ->
            getViewModel().getPackagedCategorySeriesList(response.seriesHome)
        } ?: run {
            getViewModel()
                .changePackagedCategorySeriesEvent(Event.Failure("Failed to load data"))
        }

        // Both bindings wrap the same root view, so the shared VOD helpers act on this screen's
        // own views.
        vodBinding = FragmentVodBinding.bind(getBinding().root)
        val nameDescriptionImage = VodNameDescriptionImageBinding.bind(vodBinding.root)
        BaseHelper.run { nameDescriptionImage.fadingEdge.applyDefaultValues() }
        vodCommon = VodFragmentCommon(vodBinding)
        // The search button gets a click listener only when the response carries a series list.
        // Otherwise it is left unwired.
        seriesResponse?.seriesList?.let { seriesList ->
            SeriesFragmentDirections.actionGlobalSearchFragment(seriesList)
                .also {
                    vodCommon.setSearchButtonClickListener(it)
                }
        }
        // currentVodHome is the first home entry. A null response passes null, but a non-null
        // empty seriesHome makes first() throw NoSuchElementException.
        seriesHelper = SeriesFragmentHelper(
            vodBinding = vodBinding,
            currentVodHome = seriesResponse?.seriesHome?.first(),
            viewModel = getViewModel(),
            lifeCycleScope = lifecycleScope,
            glide = glide
        )

        // Collection is bound to the view's lifecycle and starts once it reaches CREATED.
        // seriesHelper is already assigned by then, so the success callback can use it.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            getViewModel().packagedCategorySeries.collect { event ->
                handleSuccessEvent(event, vodBinding, R.string.series) { success ->
                    setupSeriesFragmentUIHelper(success.data as MutableList<PackagedVodCategory<Series>>)
                }
            }
        }
    }

    /**
     * Adds the categories before refreshing favourites, so the favourites row can be replaced
     * inside the list that was just filled.
     */
    fun setupSeriesFragmentUIHelper(packagedCategorySeries: List<PackagedVodCategory<Series>>) {
        seriesHelper.addDataToOuterCategoryList(packagedCategorySeries)
        seriesResponse?.seriesHome?.first()
            ?.let { refreshFavoriteList(it) }
    }

    private fun refreshFavoriteList(vodHome: VodHome) {
        // This runs in the fragment's lifecycleScope, not the view's. The favourites request is
        // issued before collecting, and only Success events replace the favourites row.
        lifecycleScope.launch {
            getViewModel().getFavoritePackage(vodHome)
            getViewModel().favoritePackage.collect { event ->
                if (event is Event.Success) {
                    val data = event.data as PackagedVodCategory<Series>
                    seriesHelper.replaceFavoriteListWithLatestOne(data)
                }
            }
        }
    }

    override fun onKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        return vodCommon.onKeyEvent(event, activity)
    }

    /**
     * Clearing currentSeries here and in onDestroyView means a recreated view never starts with a
     * series that was selected earlier.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        getViewModel().currentSeries = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getViewModel().currentSeries = null
    }
}
