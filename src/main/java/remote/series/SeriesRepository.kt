package remote.series

import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDto
import com.cyleto.data.result.ApiResult
import com.cyleto.domain.model.vod.series.Series
import favorites.FavoritesRepository
import kotlinx.coroutines.flow.Flow
import series.response.Episode
import series.response.Season
import series.response.SeasonsResponse
import series.response.SeriesListResponse
import vod.PackagedCategoryItem
import vod.SeriesCategory

interface SeriesRepository : FavoritesRepository {

    suspend fun fetchCategories(list: List<PackagedCategoryItem>): ApiResult<List<SeriesCategory<Series>>>

    suspend fun search(query: String): ApiResult<SeriesListResponse>

    suspend fun getSeries(id: String): ApiResult<Series>

    suspend fun fetchSeasons(url: String): ApiResult<SeasonsResponse>

    fun getHistory(): Flow<List<CwSeriesDto>>

    suspend fun saveProgress(
        series: Series,
        seasonModel: Season,
        episode: Episode,
        currentPlaybackTime: Long,
        totalPlaybackTime: Long
    ): ApiResult<Boolean>

    fun clearCache()
}
