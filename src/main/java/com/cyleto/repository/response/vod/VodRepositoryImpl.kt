/*
 * Turns ResponseService calls on caller-supplied URLs into domain models, each wrapped by
 * returnResult into a Result. The simple methods make one request and convert it with
 * asDomainModel. The package methods make one request per category and build PackagedVodCategory
 * lists for movies or series, with the series methods mirroring the movie ones. The only state is
 * the injected service and a log tag.
 */
package com.cyleto.repository.response.vod

import android.util.Log

import com.cyleto.data.remote.model.vod.movie.asDomainListModel
import com.cyleto.data.remote.model.vod.movie.asDomainModel
import com.cyleto.data.remote.model.vod.series.asDomainListModel
import com.cyleto.data.remote.model.vod.series.asDomainModel
import com.cyleto.data.remote.retrofit.ResponseService
import com.cyleto.domain.model.FavoriteResponse
import com.cyleto.domain.model.vod.PackagedVodCategory
import com.cyleto.domain.model.vod.VodHome
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.domain.model.vod.movie.MovieListResponse
import com.cyleto.domain.model.vod.series.SeasonResponse
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.domain.model.vod.series.SeriesListResponse
import com.cyleto.domain.repository.vod.VodRepository
import com.cyleto.domain.utils.Result
import com.cyleto.repository.utils.returnResult

import javax.inject.Inject

class VodRepositoryImpl @Inject constructor(private val responseService: ResponseService) :
    VodRepository {
    /**
     * Used only by the debug logs in the two favorite-package methods.
     */
    private val TAG = "VodRepositoryImpl"

    /**
     * Passes the URL through unchanged and wraps the converted response in Success with no further
     * checks.
     */
    override suspend fun getMovieListResponse(url: String): Result<MovieListResponse?> =
        returnResult {
            Result.Success(responseService.getMovieResponse(url).asDomainModel())
        }

    override suspend fun getSeriesListResponse(url: String): Result<SeriesListResponse?> =
        returnResult {
            Result.Success(responseService.getSeriesResponse(url).asDomainModel())
        }

    override suspend fun getSeriesSeasons(url: String): Result<SeasonResponse?> = returnResult {
        Result.Success(responseService.getSeriesSeasonsResponse(url).asDomainModel())
    }

    /**
     * vodCategories must not be empty, because first() throws on an empty list inside
     * returnResult. Example: for [A, B, C], where B returns 3 movies and C returns none, the
     * result is [A (empty), B (3 movies)].
     */
    override suspend fun getPackagedCategoryMovies(vodCategories: List<VodHome>): Result<List<PackagedVodCategory<Movie>>> =
        returnResult {
            // The first category is kept without content; the others are fetched below
            val list: MutableList<PackagedVodCategory<Movie>> = mutableListOf(
                PackagedVodCategory(
                    vodCategories.first().name,
                    vodCategories.first().link,
                    arrayListOf()
                )
            )
            // mapIndexed is used only as a loop, and its result is discarded. Requests run one
            // after another in input order, so the output keeps the input order.
            vodCategories.mapIndexed { i: Int, vodHome: VodHome ->
                if (i > 0) {
                    val movieListResponse = responseService.getMovieResponse(vodHome.link)
                    // Categories whose content converts to an empty list are skipped, so the
                    // output can be shorter than the input.
                    val newList = movieListResponse.content.asDomainListModel().toMutableList()
                    if (newList.isNotEmpty())
                        // The stored name comes from the server response, while the link comes
                        // from the VodHome entry.
                        list.add(
                            PackagedVodCategory(
                                movieListResponse.name,
                                vodHome.link,
                                newList
                            )
                        )
                }
            }
            Result.Success(list)
        }

    /**
     * Returns Success with an empty movie list when the favorites endpoint has no content, so
     * callers get an empty package rather than a missing one.
     */
    override suspend fun getFavoriteMoviesPackage(
        favoriteCategoryName: String,
        favoriteCategoryLink: String
    ): Result<PackagedVodCategory<Movie>> = returnResult {
        val response = responseService.getMovieResponse(favoriteCategoryLink).content
        Log.d(TAG, "getFavoriteMoviesPackage: ${response.size}")
        // Both branches keep the caller's name and link; only the content differs.
        if (response.isNotEmpty()) {
            Result.Success(
                PackagedVodCategory(
                    favoriteCategoryName,
                    favoriteCategoryLink,
                    response.asDomainListModel().toMutableList()
                )
            )
        } else {
            Result.Success(
                PackagedVodCategory(
                    favoriteCategoryName,
                    favoriteCategoryLink,
                    arrayListOf<Movie>()
                )
            )
        }
    }

    /**
     * Same steps as getPackagedCategoryMovies, using the series endpoint. An empty vodCategories
     * list fails at first(), and series categories with no content are dropped.
     */
    override suspend fun getPackagedCategorySeries(vodCategories: List<VodHome>): Result<List<PackagedVodCategory<Series>>> =
        returnResult {
            // The first category is kept without content; the others are fetched below
            val list: MutableList<PackagedVodCategory<Series>> = mutableListOf(
                PackagedVodCategory(
                    vodCategories.first().name,
                    vodCategories.first().link,
                    arrayListOf()
                )
            )
            vodCategories.mapIndexed { i: Int, vodHome: VodHome ->
                if (i > 0) {
                    // Fetched sequentially, so the total time grows with the number of categories.
                    val seriesListResponse = responseService.getSeriesResponse(vodHome.link)
                    val newList = seriesListResponse.content.asDomainListModel().toMutableList()
                    if (newList.isNotEmpty())
                        list.add(
                            PackagedVodCategory(
                                seriesListResponse.name,
                                vodHome.link,
                                newList
                            )
                        )
                }
            }
            Result.Success(list)
        }

    /**
     * Series counterpart of getFavoriteMoviesPackage. Empty content gives an empty series list
     * inside Success.
     */
    override suspend fun getFavoriteSeriesPackage(
        favoriteCategoryName: String,
        favoriteCategoryLink: String
    ): Result<PackagedVodCategory<Series>> = returnResult {
        val response = responseService.getSeriesResponse(favoriteCategoryLink).content
        Log.d(TAG, "getFavoriteSeriesPackage: ${response.size}")
        if (response.isNotEmpty()) {
            Result.Success(
                PackagedVodCategory(
                    favoriteCategoryName,
                    favoriteCategoryLink,
                    response.asDomainListModel().toMutableList()
                )
            )
        } else {
            Result.Success(
                PackagedVodCategory(
                    favoriteCategoryName,
                    favoriteCategoryLink,
                    arrayListOf<Series>()
                )
            )
        }
    }

    /**
     * The target of the add is carried entirely by the URL, and the server reply is converted with
     * asDomainModel.
     */
    override suspend fun addVodToFavorite(url: String): Result<FavoriteResponse?> = returnResult {
        Result.Success(responseService.addToFavorite(url).asDomainModel())
    }

    /**
     * Mirrors addVodToFavorite but calls the delete endpoint with the given URL.
     */
    override suspend fun deleteVodFromFavorite(url: String): Result<FavoriteResponse?> =
        returnResult {
            Result.Success(responseService.deleteFromFavorite(url).asDomainModel())
        }
}
