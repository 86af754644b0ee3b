/*
 * Declares the series data operations used from Kotlin coroutines: each Object-returning method
 * takes a Continuation that later receives an ApiResult, so callers suspend for category lists,
 * search results, one series, its seasons or a progress save. Watch history is the exception: it
 * is exposed as a Flow of stored entries rather than a one-shot result. Favorites handling is
 * inherited from FavoritesRepository.
 */
package remote.series;

import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDto;
import com.cyleto.domain.model.vod.series.Series;

import java.util.List;

import vod.PackagedCategoryItem;
import vod.SeriesCategory;
import favorites.FavoritesRepository;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import com.cyleto.data.result.ApiResult;
import series.response.Episode;
import series.response.Season;
import series.response.SeasonsResponse;
import series.response.SeriesListResponse;

public interface SeriesRepository extends FavoritesRepository {

    Object fetchCategories(
        List<PackagedCategoryItem> packagedCategoryItems,
        Continuation<? super ApiResult<List<SeriesCategory<Series>>>> $completion
    );

    Object search(
        String query,
        Continuation<? super ApiResult<SeriesListResponse>> $completion
    );

    Object getSeries(
        String seriesId,
        Continuation<? super ApiResult<Series>> $completion
    );

    Object fetchSeasons(
        String series,
        Continuation<? super ApiResult<SeasonsResponse>> $completion
    );

    Flow<List<CwSeriesDto>> getHistory();

    /**
     * Position and duration travel as raw longs next to the series, season and episode objects,
     * and the outcome reports success as an ApiResult wrapping a Boolean.
     */
    Object saveProgress(
        Series series,
        Season season,
        Episode episode,
        long currentPosition,
        long duration,
        Continuation<? super ApiResult<Boolean>> $completion
    );

    void clearCache();

}
