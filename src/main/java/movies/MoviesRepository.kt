/*
 * Because it extends FavoritesRepository, one instance also serves the favourite calls. Server
 * reads are suspend functions that return ApiResult, while the device's continue-watching movies
 * arrive as a Flow.
 */
package movies

import com.cyleto.data.result.ApiResult
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.domain.model.vod.movie.MovieListResponse
import favorites.FavoritesRepository
import kotlinx.coroutines.flow.Flow
import vod.PackagedCategoryItem
import vod.SeriesCategory
import vod.VodItem

/** Movie lists from the server and the continue-watching movies kept on the device. */
interface MoviesRepository : FavoritesRepository {

    fun getLocalMoviesFlow(): Flow<List<VodItem>>

    suspend fun getMovieListResponse(id: String): ApiResult<MovieListResponse>

    fun trimSubtitles()

    suspend fun getLocalMovieById(id: String): ApiResult<Movie>

    /**
     * Turns home rows, whose ids are list URLs, into rows of movies.
     */
    suspend fun getPackagedCategoryMovieList(items: List<PackagedCategoryItem>): ApiResult<List<SeriesCategory<Movie>>>

    suspend fun upsertMovieToCw(playedMovie: Movie): ApiResult<Boolean>
}
