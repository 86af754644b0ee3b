/*
 * Serves movie data from two sources: a remote API whose JSON replies are sorted into success or
 * failure by the keys they contain, and a local ObjectBox store of continue-watching entries with
 * their subtitles. The local store is read as a flow ordered by lastWatchedTime or by single id
 * lookups. upsertMovieToCw writes it, dropping entries watched to 95% and trimming the store back
 * when it goes past 10 entries. Favorite calls are handed to a FavoriteRemoteSource built on the
 * same API service.
 */
package app.repository2

import com.cyleto.data.result.ApiResult
import io.objectbox.Box as EntityBox
import io.objectbox.kotlin.toFlow
import app.config.ServerTime
import com.google.gson.JsonObject
import com.cyleto.data.db.objectbox.model.vod.CwSubtitleDto
import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDto
import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDtoEntityInfo as CwMovieDto_
import com.cyleto.data.remote.model.RemoteErrorResponse
import com.cyleto.data.remote.model.asDomainModel
import com.cyleto.data.remote.model.vod.movie.RemoteMovieListResponse
import com.cyleto.data.remote.model.vod.movie.asDomainModel
import com.cyleto.data.remote.network.retrofit.ResponseService
import com.cyleto.domain.model.vod.movie.Movie
import app.repository.returnResult
import favorites.FavoritesRepository
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import json.JsonConverter
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import com.cyleto.domain.model.vod.movie.MovieListResponse as MovieList
import movies.MoviesRepository
import app.vod.FavoriteRemoteSource
import api.response.FavoriteResponse
import vod.PackagedCategoryItem
import vod.SeriesCategory
import vod.VodItem
import java.util.TimeZone

class MoviesRepositoryImpl(
    private val api: ResponseService,
    private val movieBox: EntityBox<CwMovieDto>,
    private val subtitleBox: EntityBox<CwSubtitleDto>,
) : MoviesRepository, FavoritesRepository {
    /**
     * Shares the same ResponseService as the movie calls, so favorites and movie lists go through
     * one API client.
     */
    private val favorites = FavoriteRemoteSource(api)

    override fun getLocalMoviesFlow(): Flow<List<VodItem>> {
        // The ascending lastWatchedTime order puts the entry watched longest ago first in every
        // emitted list.
        val movies = movieBox.query {
            order(CwMovieDto_.lastWatchedTime)
        }
        // The subscription re-runs the query and emits the full list whenever the movie box
        // changes, so writes from upsertMovieToCw or trimSubtitles reach collectors.
        return LocalMoviesFlow(movies.subscribe().toFlow())
    }

    override suspend fun getMovieListResponse(id: String): ApiResult<MovieList> =
        returnResult {
            val response: JsonObject = api.getMovieResponse(id)
            // "content" is checked before "message", so a reply with both counts as success. A
            // reply with neither gets the generic failure text.
            return@returnResult if (response.has("content")) {
                val data = JsonConverter.fromJson<RemoteMovieListResponse>(response).asDomainModel()
                ApiResult.Success(data)
            } else if (response.has("message")) {
                val errorResponse = JsonConverter.fromJson<RemoteErrorResponse>(response).asDomainModel()
                ApiResult.Failure(errorResponse.message)
            } else {
                ApiResult.Failure("Failed to load Movies")
            }
        }

    override suspend fun addToFavorite(id: String): ApiResult<FavoriteResponse> =
        favorites.addToFavorite(id)

    override suspend fun deleteFromFavorite(id: String): ApiResult<FavoriteResponse> =
        favorites.deleteFromFavorite(id)

    override fun trimSubtitles() {
        // Only subtitles linked to a movie are removed. All movie entries are then cleared, which
        // empties the continue-watching list.
        val movieSubtitles = subtitleBox.all.filter { it.hasMovie() }
        subtitleBox.remove(movieSubtitles)
        movieBox.removeAll()
    }

    override suspend fun getLocalMovieById(id: String): ApiResult<Movie> =
        returnResult {
            val movie = movieBox.query {
                // This is an exact, case-sensitive id match. If several rows share the id,
                // findFirst returns just one of them.
                equal(CwMovieDto_.id, id, QueryBuilder.StringOrder.CASE_SENSITIVE)
            }.findFirst()?.let {
                Movie(
                    subtitles = it.subtitles.map { it.toSubtitleDomain() },
                    url = it.url,
                    description = it.description,
                    favorite = it.favorite,
                    genre = it.genre,
                    id = it.id,
                    name = it.name,
                    cover = it.cover,
                    trailer = it.trailer,
                    poster = it.poster,
                    thumbnail = it.thumbnail,
                    position = it.position,
                    duration = it.duration
                )
            }
            return@returnResult if (movie == null) ApiResult.Failure("Movie not found") else ApiResult.Success(movie)
        }

    /**
     * items must be non-empty because first() is read. The first item is never fetched: it becomes
     * an empty category with its own title and id. Every other item is fetched concurrently, and
     * awaitAll keeps input order. For example, with items A, B and C where B's reply fails and C
     * has movies, the result is Success([empty A, EMPTY_MOVIES, C's movies]).
     */
    override suspend fun getPackagedCategoryMovieList(items: List<PackagedCategoryItem>): ApiResult<List<SeriesCategory<Movie>>> =
        returnResult {
            // Stays at this default unless a failed reply carries a "message". When several
            // replies fail, it holds whichever message was written last.
            var error: String = "Failed to load Movies"
            return@returnResult listOf(
                async {
                    SeriesCategory<Movie>(
                        items.first().title, items.first().id, mutableListOf()
                    )
                },
            ).plus(
                items.mapIndexedNotNull { i, it ->
                    if (i != 0) {
                        async {
                            val response: JsonObject = api.getMovieResponse(it.id)
                            if (response.has("content")) {
                                val data =
                                    JsonConverter.fromJson<RemoteMovieListResponse>(response)
                                        .asDomainModel()
                                SeriesCategory(
                                    data.name, it.id, data.content.toMutableList()
                                )
                            } else {
                                if (response.has("message")) {
                                    val errorResponse =
                                        JsonConverter.fromJson<RemoteErrorResponse>(response).asDomainModel()
                                    error = errorResponse.message
                                }
                                // A failed category is replaced by the shared placeholder rather
                                // than dropped, so the list keeps one entry per input item.
                                EMPTY_MOVIES
                            }
                        }
                    } else
                        null
                }
            ).awaitAll()
                .let { categories ->
                    // All categories are returned as long as at least one of them has movies
                    if (categories.filter { it.items.isNotEmpty() }.isNotEmpty())
                        ApiResult.Success(categories)
                    else
                        ApiResult.Failure(error)
                }
        }

    override suspend fun upsertMovieToCw(playedMovie: Movie): ApiResult<Boolean> =
        returnResult {
            var insertionSuccess = false
            val movie = movieBox.query(CwMovieDto_.id.equal(playedMovie.id)).build().findFirst()
            // This changes the process-wide default time zone for all later code.
            // currentTimeMillis below does not depend on it.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            // Epoch seconds shifted by ServerTime.offset. For example, 1_700_000_000_000 ms
            // becomes 1_700_000_000 plus the offset.
            val serverTime = System.currentTimeMillis() / 1000 + ServerTime.offset
            // For example, position 5700 and duration 6000 give 95.0, so the entry is removed.
            // With duration 0, a positive position gives Infinity (removed), and position 0 gives
            // NaN, which fails the comparison.
            val watchedPercentage = playedMovie.position / playedMovie.duration.toFloat() * 100
            // A movie watched almost to the end leaves the continue-watching list
            if (watchedPercentage >= 95f) {
                if (movie != null) {
                    subtitleBox.remove(*movie.subtitles.toTypedArray())
                    movieBox.remove(movie.boxId)
                }
                // Returns false to mean nothing was stored, even when an existing entry was just
                // deleted.
                return@returnResult ApiResult.Success(false)
            }
            // For an existing entry, only position, duration and lastWatchedTime are updated. Its
            // subtitles and other metadata stay as they were first stored.
            if (movie != null) {
                movie.position = playedMovie.position
                movie.duration = playedMovie.duration
                movie.lastWatchedTime = serverTime
                // put returns the entity's box id, and the result is reported as a boolean against
                // -1.
                insertionSuccess = movieBox.put(movie) > -1L
                return@returnResult ApiResult.Success(insertionSuccess)
            }
            // The subtitles are attached before put, so one put stores the movie together with its
            // related subtitle rows.
            val movies =
                CwMovieDto(
                    url = playedMovie.url,
                    description = playedMovie.description,
                    favorite = playedMovie.favorite,
                    genre = playedMovie.genre,
                    id = playedMovie.id,
                    name = playedMovie.name,
                    cover = playedMovie.cover,
                    trailer = playedMovie.trailer,
                    poster = playedMovie.poster,
                    thumbnail = playedMovie.thumbnail,
                    lastWatchedTime = serverTime,
                    position = playedMovie.position,
                    duration = playedMovie.duration
                ).apply {
                    playedMovie.subtitles.forEach {
                        subtitles.add(
                            CwSubtitleDto(
                                0L, it.language,
                                it.link,
                            )
                        )
                    }
                }
            val insertedId = movieBox.put(movies)
            // Keep at most 10 entries by dropping the movie watched longest ago
            if (movieBox.count() > 10L) {
                // Only one entry is dropped, so the count stays at 10 after each insert.
                val movie = movieBox.query { order(CwMovieDto_.lastWatchedTime) }.findFirst()!!
                // The oldest entry's subtitles are removed before the movie itself, the same order
                // used for the 95% case.
                subtitleBox.remove(movie.subtitles.toList())
                movieBox.remove(movie.boxId)
            }
            return@returnResult ApiResult.Success(insertedId > -1L)
        }

    companion object {
        /**
         * A single shared instance with an empty title, id and list. The same object can appear
         * several times in one result list, so its mutable list should not be filled.
         */
        private val EMPTY_MOVIES = SeriesCategory<Movie>("", "", mutableListOf())
    }
}
