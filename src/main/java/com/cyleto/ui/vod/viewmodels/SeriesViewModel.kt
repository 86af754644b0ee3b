/*
 * Holds the series screen's state as StateFlows of Event values and fills them from VodRepository
 * in coroutines on the io dispatcher. Category packages load once and stay cached while their
 * event is Success. Series pages are appended to one growing list, and the next-page link kept in
 * WelviNoFragmentHelper.categoryNextPageLink tells new pages from repeats. Favorite add and delete
 * calls reload the favorite package through getFavoritePackage when the server answers status 1
 * and a VodHome was passed. The change methods and setCurrentSeries let the screen overwrite these
 * states directly.
 */
package com.cyleto.ui.vod.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyleto.domain.model.FavoriteResponse
import com.cyleto.domain.model.FavoriteType
import com.cyleto.domain.model.vod.PackagedVodCategory
import com.cyleto.domain.model.vod.VodHome
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.domain.model.vod.series.SeriesListResponse
import com.cyleto.domain.repository.vod.VodRepository
import com.cyleto.domain.utils.Result
import com.cyleto.repository.utils.DispatcherProvider
import com.cyleto.ui.base.Event
import com.cyleto.ui.base.utils.favorite.generateFavoriteOperationUrl
import com.cyleto.ui.vod.all.WelviNoFragmentHelper
import com.cyleto.ui.vod.search.SearchState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class SeriesViewModel @Inject constructor(
    private val vodRepository: VodRepository,
    private val dispatcher: DispatcherProvider
) : ViewModel() {

    private val _packagedCategorySeries = MutableStateFlow<Event>(Event.Empty)
    val packagedCategorySeries: StateFlow<Event> = _packagedCategorySeries
    private val _allSeries = MutableStateFlow<Event>(Event.Empty)
    val allSeries: StateFlow<Event> = _allSeries
    private val _currentSeries = MutableStateFlow<Series?>(null)
    val currentSeries: StateFlow<Series?> = _currentSeries
    private val _favoritePackage = MutableStateFlow<Event>(Event.Empty)
    val favoritePackage: StateFlow<Event> = _favoritePackage.asStateFlow()

    /**
     * A plain property rather than a flow, so collectors are not told when it changes.
     */
    var searchState: SearchState = SearchState()

    fun getPackagedCategorySeriesList(vodCategoryList: List<VodHome>) {
        viewModelScope.launch(dispatcher.io) {

            // Returns early once a Success is held, so repeat calls reuse the loaded packages.
            if (packagedCategorySeries.value is Event.Success) return@launch

            _packagedCategorySeries.value = Event.Loading
            val result: Result<List<PackagedVodCategory<Series>>> =
                vodRepository.getPackagedCategorySeries(vodCategoryList)

            if (result is Result.Success) {
                // A Success with null data leaves the state at Loading.
                result.data?.let {
                    _packagedCategorySeries.value = Event.Success(it)
                }
            } else if (result is Result.Error) {
                _packagedCategorySeries.value = Event.Failure("FAILEDDD")
            }
        }
    }

    fun getFavoritePackage(vodHome: VodHome) {
        viewModelScope.launch(dispatcher.io) {
            _favoritePackage.value = Event.Loading
            val result = vodRepository.getFavoriteSeriesPackage(vodHome.name, vodHome.link)
            if (result is Result.Success) {
                result.data?.let { packagedVodCategory ->
                    _favoritePackage.value = Event.Success(packagedVodCategory)
                }
            }
        }
    }

    fun getSeriesList(url: String) {
        viewModelScope.launch(dispatcher.io) {
            // Loading is only set before a first page; while a Success list is shown it stays
            // visible during later page fetches. The Loading state is also what lets the check
            // below accept a page whose next link equals the stored one.
            if (allSeries.value !is Event.Success) _allSeries.value = Event.Loading
            when (val result: Result<SeriesListResponse> = vodRepository.getSeriesListResponse(url)) {
                is Result.Success -> {
                    result.data?.let { newSeriesListResponse ->
                        // a page whose next link is already stored was appended before, unless the list is still loading
                        if (
                                (WelviNoFragmentHelper.categoryNextPageLink == newSeriesListResponse.next).not()
                                || (allSeries.value is Event.Loading)
                        ) {
                            addNewSeriesListToOldList(newSeriesListResponse)
                        }

                    }
                }
                is Result.Error -> {
                    _allSeries.value = Event.Failure("Failed")

                }
            }
        }
    }

    private fun addNewSeriesListToOldList(seriesListResponse: SeriesListResponse) {
        val newSeriesList = seriesListResponse.content
        // This is the list held by the current Success, so new items are appended to that same
        // list object. The event also carries the count just added; for example, 20 held plus a
        // page of 10 gives a 30-item list with size 10.
        val oldSeriesList = getOldSeriesList()
        oldSeriesList.addAll(newSeriesList)
        // The link is stored before emitting, so a later fetch that returns the same next link is
        // not appended again.
        WelviNoFragmentHelper.categoryNextPageLink = seriesListResponse.next
        _allSeries.value = Event.Success(oldSeriesList, newSeriesList.size)
    }

    private fun getOldSeriesList(): MutableList<Series> {
        // Any non-Success state, such as Empty, Loading or Failure, starts a fresh list.
        return if (allSeries.value is Event.Success) {
            (allSeries.value as Event.Success).data as MutableList<Series>
        } else {
            mutableListOf()
        }
    }

    fun addSeriesToFavorite(series: Series, favoriteCategoryList: VodHome? = null) {
        // The URL is built on the caller's thread; only the repository call runs on io.
        val url = generateFavoriteOperationUrl(FavoriteType.SERIES, "add", series.id)
        viewModelScope.launch(dispatcher.io) {
            when (val result: Result<FavoriteResponse> =
                vodRepository.addVodToFavorite(url)) {
                is Result.Success -> {
                    result.data?.let { favoriteResponse ->
                        if (favoriteResponse.status == 1) {
                            favoriteCategoryList?.let { getFavoritePackage(it) }
                        }
                    }
                }
                is Result.Error -> { // do nothing
                }
            }
        }
    }

    fun removeSeriesFromFavorite(series: Series, favoriteCategoryList: VodHome? = null) {

        // Same flow as addSeriesToFavorite, using the delete operation and repository call.
        val url = generateFavoriteOperationUrl(FavoriteType.SERIES, "delete", series.id)
        viewModelScope.launch(dispatcher.io) {
            when (val result: Result<FavoriteResponse> =
                vodRepository.deleteVodFromFavorite(url)) {
                is Result.Success -> {
                    // A Success result with null data ends the coroutine without a reload.
                    val favoriteResponse = result.data ?: return@launch
                    if (favoriteResponse.status == 1) {
                        favoriteCategoryList?.let { getFavoritePackage(it) }
                    }
                }
                is Result.Error -> { // do nothing
                }
            }
        }

    }

    /**
     * Overwrites the state with no checks; any non-Success event lets
     * getPackagedCategorySeriesList load again.
     */
    fun changePackagedCategorySeriesEvent(event: Event) {
        _packagedCategorySeries.value = event
    }
    /**
     * A non-Success event here makes the next getSeriesList show Loading and start a fresh list.
     */
    fun changeAllSeriesEvent(event: Event) {
        _allSeries.value = event
    }
    fun setCurrentSeries(series: Series?) {
        _currentSeries.value = series
    }
}
