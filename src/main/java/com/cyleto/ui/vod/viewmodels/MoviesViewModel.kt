/*
 * Holds the movie screens' state as StateFlows of Event and runs each repository call on the IO
 * dispatcher inside viewModelScope. Category packages, the paged all-movies list, a favorites
 * package and the selected movie each have their own flow. getMoviesList appends every fetched
 * page to the list already held in allMovies and stores the next-page link in
 * WelviNoFragmentHelper, so pages build up across calls. Adding or removing a favorite reloads the
 * favorites package when the response status is 1 and a package was passed.
 */
package com.cyleto.ui.vod.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyleto.domain.model.FavoriteResponse
import com.cyleto.domain.model.FavoriteType
import com.cyleto.domain.model.vod.VodHome
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.domain.model.vod.movie.MovieListResponse
import com.cyleto.domain.repository.vod.VodRepository
import com.cyleto.domain.utils.Result
import com.cyleto.repository.utils.DispatcherProvider
import com.cyleto.ui.base.Event
import com.cyleto.ui.base.utils.favorite.generateFavoriteOperationUrl
import com.cyleto.ui.vod.all.WelviNoFragmentHelper
import com.cyleto.ui.vod.search.SearchState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class MoviesViewModel @Inject constructor(
    private val vodRepository: VodRepository,
    private val dispatcher: DispatcherProvider,
) : ViewModel() {

    private val _packagedCategoryMovies = MutableStateFlow<Event>(Event.Empty)
    val packagedCategoryMovies: StateFlow<Event> = _packagedCategoryMovies

    private val _allMovies = MutableStateFlow<Event>(Event.Empty)
    val allMovies: StateFlow<Event> = _allMovies

    private val _currentMovie = MutableStateFlow<Movie?>(null)
    val currentMovie: StateFlow<Movie?> = _currentMovie

    private val _favoritePackage = MutableStateFlow<Event>(Event.Empty)
    val favoritePackage = _favoritePackage.asStateFlow()

    var searchState: SearchState = SearchState()

    fun getPackagedCategoryMovieList(
        vodCategoryList: List<VodHome>
    ) {
        viewModelScope.launch(dispatcher.io) {
            // Once a Success is held, later calls return without a request, so the UI must first
            // reset the flow through changePackagedCategoryMoviesEvent to force a reload.
            if (packagedCategoryMovies.value is Event.Success) return@launch
            _packagedCategoryMovies.value = Event.Loading
            val result = vodRepository.getPackagedCategoryMovies(vodCategoryList)
            when (result) {
                is Result.Success -> {
                    // A Success with null data sets nothing, so the flow stays at Loading.
                    result.data?.let {
                        _packagedCategoryMovies.value = Event.Success(it)
                    }
                }
                is Result.Error -> {
                    _packagedCategoryMovies.value = Event.Failure("FAILEDDD")
                }
                else -> {}
            }
        }
    }

    fun getFavoritePackage(vodHome: VodHome) {
        viewModelScope.launch(dispatcher.io) {
            _favoritePackage.value = Event.Loading
            when (val result = vodRepository.getFavoriteMoviesPackage(
                vodHome.name,
                vodHome.link)
            ) {
                is Result.Success -> {
                    result.data?.let {
                        _favoritePackage.value = Event.Success(it)
                    }
                }
                else -> {}
            }
        }
    }

    fun getMoviesList(url: String) {
        viewModelScope.launch(dispatcher.io) {
            // Loading is set only before the first page. While a Success is held it is kept, so
            // paging does not swap the shown list for a loading state.
            if (allMovies.value !is Event.Success) _allMovies.value = Event.Loading
            when (val result = vodRepository.getMovieListResponse(url)) {
                is Result.Success -> {
                    // A page is appended only if its next link differs from the stored one or this
                    // is a first load with the flow at Loading. For example, with link X stored
                    // and a Success held, a response whose next is X is dropped.
                    result.data?.let { movieListResponse ->
                        if (WelviNoFragmentHelper.categoryNextPageLink != movieListResponse.next || allMovies.value is Event.Loading) {
                            addNewMovieListToOldList(movieListResponse)
                        }
                    }
                }
                is Result.Error -> {
                    _allMovies.value = Event.Failure("Failed")
                }
                else -> {}
            }
        }
    }

    private fun addNewMovieListToOldList(movieListResponse: MovieListResponse) {
        val newMovieList = movieListResponse.content
        val allMovieList = getOldMovieList()
        allMovieList.addAll(newMovieList)
        WelviNoFragmentHelper.categoryNextPageLink = movieListResponse.next
        // Success carries the merged list and the count of new items. For example, 20 held movies
        // plus a page of 10 give a list of 30 with a count of 10.
        _allMovies.value =  Event.Success(allMovieList, newMovieList.size)
    }

    private fun getOldMovieList(): MutableList<Movie> {
        var movieList = mutableListOf<Movie>()
        if (allMovies.value is Event.Success) {
            // The cast returns the same list object held in the current Success, so addAll in
            // addNewMovieListToOldList changes that list in place. When no Success is held, a new
            // empty list is used.
            movieList =
                (allMovies.value as Event.Success).data as MutableList<Movie>
        }
        return movieList
    }

    /**
     * An error result, or a status other than 1, leaves every flow as it is.
     */
    fun addMovieToFavorite(movie: Movie, favoriteCategoryList: VodHome? = null) {
        val url = generateFavoriteOperationUrl(
            favoriteType = FavoriteType.MOVIE,
            favoriteOperation = "add",
            contentID = movie.id
        )
        viewModelScope.launch(dispatcher.io) {
            val result = vodRepository.addVodToFavorite(url)
            when (result) {
                is Result.Success -> {
                    result.data?.let { favoriteMoviesResponse ->
                        if (favoriteMoviesResponse.status == 1 && favoriteCategoryList != null)
                            getFavoritePackage(favoriteCategoryList)
                    }
                }
                is Result.Error -> {}
                else -> {}
            }
        }
    }

    fun removeMovieFromFavorite(movie: Movie, favoriteCategoryList: VodHome? = null) {
        val url = generateFavoriteOperationUrl(
            favoriteType = FavoriteType.MOVIE,
            favoriteOperation = "delete",
            contentID = movie.id
        )
        viewModelScope.launch(dispatcher.io) {
            val result = vodRepository.deleteVodFromFavorite(url)
            when (result) {
                is Result.Success -> {
                    // As in the add path, a success with null data is skipped here.
                    val favoriteResponse = result.data as? FavoriteResponse
                    // The as? cast gives null for data that is not a FavoriteResponse, so the
                    // status check fails and no reload runs.
                    if (favoriteResponse?.status == 1 && favoriteCategoryList != null) {
                        getFavoritePackage(favoriteCategoryList)
                    }
                }
                is Result.Error -> {}
                else -> {}
            }
        }
    }

    /**
     * Setting a non-Success event, such as Event.Empty, lets the next getPackagedCategoryMovieList
     * call fetch again.
     */
    fun changePackagedCategoryMoviesEvent(event: Event) {
        _packagedCategoryMovies.value = event
    }

    /**
     * Setting a non-Success event drops the list that pages were added to, so the next
     * getMoviesList call starts a new list.
     */
    fun changeAllMoviesEvent(event: Event) {
        _allMovies.value = event
    }

    fun setCurrentMovie(movie: Movie?) {
        _currentMovie.value = movie
    }

    /**
     * Only logs. Coroutines in viewModelScope are cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        super.onCleared()
        Timber.d("Movies viewModel cleared")
    }
}
