/*
 * Contract for on-demand movies and series. Most calls take a ready URL and return a Result of one
 * response model. The packaged calls take home categories or a favorite category instead, and
 * return items grouped into PackagedVodCategory values.
 */
package com.cyleto.domain.repository.vod

import com.cyleto.domain.model.FavoriteResponse
import com.cyleto.domain.model.vod.PackagedVodCategory
import com.cyleto.domain.model.vod.VodHome
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.domain.model.vod.movie.MovieListResponse
import com.cyleto.domain.model.vod.series.SeasonResponse
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.domain.model.vod.series.SeriesListResponse
import com.cyleto.domain.utils.Result

interface VodRepository {

    suspend fun getMovieListResponse(url : String) : Result<MovieListResponse>
    suspend fun getSeriesListResponse(url : String) : Result<SeriesListResponse>
    suspend fun getSeriesSeasons(url : String) : Result<SeasonResponse>
    suspend fun addVodToFavorite(url : String) : Result<FavoriteResponse>
    suspend fun deleteVodFromFavorite(url : String) : Result<FavoriteResponse>
    /**
     * Takes the home category list rather than a URL, giving one movie package per supplied
     * category in the returned list.
     */
    suspend fun getPackagedCategoryMovies(vodCategories: List<VodHome>): Result<List<PackagedVodCategory<Movie>>>
    suspend fun getPackagedCategorySeries(
        vodCategories: List<VodHome>
    ): Result<List<PackagedVodCategory<Series>>>
    /**
     * The favorite category's name and link come in separately, so the caller chooses which
     * favorite category is packaged.
     */
    suspend fun getFavoriteMoviesPackage(
        favoriteCategoryName: String,
        favoriteCategoryLink: String
    ): Result<PackagedVodCategory<Movie>>
    suspend fun getFavoriteSeriesPackage(
        favoriteCategoryName: String,
        favoriteCategoryLink: String
    ): Result<PackagedVodCategory<Series>>
}
