/*
 * Serves series data to the app from two places: remote JSON responses, which Gson turns into
 * domain models wrapped in ApiResult, and a local ObjectBox watch history stored as a tree of
 * series, seasons, episodes and subtitles. Each remote call picks success or failure from which
 * top-level key the JSON holds. saveProgress walks the stored tree by series id, season number and
 * episode number, creating or updating whichever level is missing and refreshing the series
 * timestamp. Whole series leave the history through deleteSeriesCascade, which removes children
 * before their parents. getHistory and getSeries read that same tree back, and favorites are
 * forwarded to FavoriteRemoteSource.
 */
package series.repository

import app.repository.returnResult
import vod.PackagedCategoryItem
import vod.SeriesCategory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyleto.data.db.objectbox.model.vod.CwSubtitleDto
import com.cyleto.data.db.objectbox.model.vod.series.CwEpisodeDto
import com.cyleto.data.db.objectbox.model.vod.series.CwSeasonDto
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDto
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDtoEntityInfo
import com.cyleto.data.remote.model.RemoteErrorResponse
import com.cyleto.data.remote.model.asDomainModel
import com.cyleto.data.remote.model.vod.series.RemoteSeasonResponse
import com.cyleto.data.remote.model.vod.series.RemoteSeriesListResponse
import com.cyleto.data.remote.model.vod.series.asDomainModel
import com.cyleto.data.remote.network.retrofit.ResponseService
import com.cyleto.domain.model.vod.series.Series
import common.DAY
import common.toDomainModel
import favorites.FavoritesRepository
import io.objectbox.Box
import io.objectbox.kotlin.query
import io.objectbox.kotlin.toFlow
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remote.series.SeriesRepository
import com.cyleto.data.result.ApiResult
import series.response.Episode
import series.response.Season
import series.response.SeasonsResponse
import series.response.SeriesListResponse
import app.vod.FavoriteRemoteSource
import java.util.TimeZone

/**
 * The four boxes hold one linked tree; subtitleBox also holds rows that clearCache keeps because
 * they report hasMovie().
 */
class SeriesRepositoryImpl(
    private val service: ResponseService,
    private val seriesBox: Box<CwSeriesDto>,
    private val seasonBox: Box<CwSeasonDto>,
    private val episodeBox: Box<CwEpisodeDto>,
    private val subtitleBox: Box<CwSubtitleDto>
) :SeriesRepository, FavoritesRepository {

    private val favorites =  FavoriteRemoteSource(service)
    /**
     * Each TypeToken subclass carries its generic type at runtime for Gson; the three error tokens
     * all resolve to RemoteErrorResponse.
     */
    private class SeriesListTypeToken: TypeToken<RemoteSeriesListResponse>()
    private class SeriesErrorTypeToken: TypeToken<RemoteErrorResponse>()
    private class SeasonTypeToken: TypeToken<RemoteSeasonResponse>()
    private class SeasonErrorTypeToken: TypeToken<RemoteErrorResponse>()
    private class PackagedSeriesListTypeToken: TypeToken<RemoteSeriesListResponse>()
    private class PackagedErrorTypeToken: TypeToken<RemoteErrorResponse>()

    /**
     * The query sorts by lastWatchedTime in ascending order and the list is reversed, so the most
     * recently watched series comes first; subscribe() makes the flow emit again when the box
     * changes.
     */
    override fun getHistory(): Flow<List<CwSeriesDto>> {
        return seriesBox.query {
            order(CwSeriesDtoEntityInfo.lastWatchedTime)
        }.subscribe().toFlow().map { history ->
            history.reversed()
        }
    }
    /**
     * Setting the time before put is what moves this series to the front of getHistory; success
     * means put returned an id above -1.
     */
    private fun CwSeriesDto.saveWithTimestamp(time: Long): Boolean {
        this.lastWatchedTime =time
        return seriesBox.put(this) > -1
    }
    override suspend fun addToFavorite(id: String) =  favorites.addToFavorite(id)

    /**
     * The "content" check runs first, so a response carrying both "content" and "message" counts
     * as a success.
     */
    override suspend fun search(query: String): ApiResult<SeriesListResponse> = returnResult {
        val response =service.getSeriesResponse(query)
        val domain: ApiResult<SeriesListResponse> = when {
            response.has("content") -> {
                val res = Gson().fromJson<RemoteSeriesListResponse>(response,SeriesListTypeToken().type).asDomainModel()
                ApiResult.Success(res)
            }
            response.has("message")->{
                val error = Gson().fromJson<RemoteErrorResponse>(response,SeriesErrorTypeToken().type).asDomainModel()
                ApiResult.Failure(error.message)
            }
            else->{
                ApiResult.Failure("Failed to load Series")
            }
        }
        domain
    }

    override suspend fun saveProgress(series: Series, seasonModel: Season, episode: Episode, currentPlaybackTime: Long, totalPlaybackTime: Long): ApiResult<Boolean> = returnResult(){
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Seconds since the epoch plus DAY; every write uses the same offset, so the order of
        // lastWatchedTime values is unchanged.
        val time = (System.currentTimeMillis()/1000) + DAY
        // Exact, case-sensitive match on the series id.
        val s =seriesBox.query {
            equal(CwSeriesDtoEntityInfo.id, series.id, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }.findFirst()
        // Throws if seasonList is null or empty, or if the last season has no episodes.
        val lastSeason = series.seasonList!![series.seasonList!!.size - 1]
        val lastPlayedEpisode = lastSeason.episodeList[lastSeason.episodeList.size - 1]
        // the last episode is almost finished: the series leaves the watch history
        if(lastSeason.season == seasonModel.season && lastPlayedEpisode.episode == episode.episode && currentPlaybackTime.toFloat() / totalPlaybackTime * 100f >= 95f){
            // Example: 2850 of 3000 gives 95%, so the stored entry, if any, is deleted and
            // Success(false) comes back even when nothing was stored.
            s?.also(::deleteSeriesCascade)
            ApiResult.Success(false)
        }else if(s == null){
            // No stored entry yet: the episode, its subtitles and the season are attached through
            // the to-many lists, so one put on seriesBox stores the whole tree.
            val newSeries =CwSeriesDto(
                season = series.season,
                description = series.description,
                favorite = series.favorite,
                genre = series.genre,
                id = series.id,
                name = series.name,
                cover = series.cover,
                trailer = series.trailer,
                poster = series.poster,
                thumbnail = series.thumbnail,
                lastWatchedTime = time
            )
            val newSeason =CwSeasonDto(seasonNumber = seasonModel.season)
            val newEpisode =CwEpisodeDto(episode = episode.episode, link = episode.link, position = currentPlaybackTime, duration = totalPlaybackTime)
            episode.subtitle.forEach {
                // An id of 0 tells ObjectBox the subtitle is new and must get an id.
                newEpisode.subtitle.add(CwSubtitleDto(0L, it.language, it.link))
            }
            newSeason.episodeDto.add(newEpisode)
            newSeries.seasonDto.add(newSeason)
            val result =seriesBox.put(newSeries)
            // History is capped at 10 series; the series watched longest ago is removed.
            if(seriesBox.count() > 10){
                // The count is taken after the put, so 11 entries drop back to 10; ascending order
                // makes the first result the smallest lastWatchedTime, which is never the series
                // just saved.
                val oldest =seriesBox.query {
                    order(CwSeriesDtoEntityInfo.lastWatchedTime)
                }.findFirst()
                if(oldest != null) deleteSeriesCascade(oldest)
            }
            // Only the put of the new series decides the result; the trimming step does not affect
            // it.
            ApiResult.Success(result > -1)
            //create a new entry
        }else{
            // Seasons are matched by number alone; the first match wins.
            val theSeason = s.seasonDto.firstOrNull {
                it.seasonNumber == seasonModel.season
            }
            if(theSeason == null){
                //create new season under the right series
                val newSeason = CwSeasonDto(seasonNumber = seasonModel.season)
                val newEpisode =CwEpisodeDto(episode = episode.episode, link = episode.link, position = currentPlaybackTime, duration = totalPlaybackTime)
                episode.subtitle.forEach {
                    newEpisode.subtitle.add(CwSubtitleDto(0L, it.language, it.link))
                }
                newSeason.episodeDto.add(newEpisode)
                // The new season is linked to the stored series through its to-one target and
                // saved on seasonBox, then the series timestamp is refreshed.
                newSeason.seriesDto.target = s
                val result1 = seasonBox.put(newSeason)
                val res = s.saveWithTimestamp(time)
                ApiResult.Success(res && result1 > -1)
            }else{
                // Episodes are matched by episode number within the matched season only.
                val theEpisode = theSeason.episodeDto.firstOrNull {
                    it.episode == episode.episode
                }
                if(theEpisode == null){
                    //create a new episode under the right season and right series
                    val newEpisode =CwEpisodeDto(episode = episode.episode, link = episode.link, position = currentPlaybackTime, duration = totalPlaybackTime)
                    episode.subtitle.forEach {
                        newEpisode.subtitle.add(CwSubtitleDto(0L, it.language, it.link))
                    }
                    // The same pattern one level down: link the episode to its season, put it,
                    // then refresh the series timestamp.
                    newEpisode.seasonDto.target = theSeason
                    val result=episodeBox.put(newEpisode)
                    val res =s.saveWithTimestamp(time)
                    ApiResult.Success(result > -1 && res)
                }else{
                    // For an episode already stored, only position and duration change; the stored
                    // link and subtitles stay as they were.
                    val res =s.saveWithTimestamp(time)
                    theEpisode.apply {
                        this.position = currentPlaybackTime
                        this.duration = totalPlaybackTime
                    }
                    val result =episodeBox.put(theEpisode)
                    ApiResult.Success(res && result > -1)
                }
            }
        }
    }

    override suspend fun deleteFromFavorite(id: String) = favorites.deleteFromFavorite(id)
    /**
     * The first item is a placeholder category with no items and no request; every other item is
     * fetched concurrently in its own async block.
     */
    override suspend fun fetchCategories(list: List<PackagedCategoryItem>): ApiResult<List<SeriesCategory<Series>>> = returnResult(){

        // Holds the message of a failed category; when several fail, whichever was written last is
        // returned.
        var error ="Failed to load Series"
        val category = mutableListOf<Deferred<SeriesCategory<Series>>>()
        // list.first() throws on an empty list, so the list must hold at least one item.
        category.add(async { SeriesCategory(list.first().title,list.first().id, mutableListOf()) })
        list.forEachIndexed { index, item ->
            if(index != 0){
                category.add(
                    async {
                        val response =service.getSeriesResponse(item.id)
                        val domain = when {
                            response.has("content") -> {
                                val res = Gson().fromJson<RemoteSeriesListResponse>(response,PackagedSeriesListTypeToken().type).asDomainModel()
                                SeriesCategory(res.name, item.id,res.content.toMutableList())
                            }
                            else->{
                                if(response.has("message")){
                                    val e = Gson().fromJson<RemoteErrorResponse>(response,PackagedErrorTypeToken().type).asDomainModel()
                                    error= e.message
                                }
                                // Failed categories share EMPTY_CATEGORY, which has an empty
                                // title, id and item list.
                                EMPTY_CATEGORY
                            }
                        }
                        domain
                    })
            }
        }
        // awaitAll returns results in the order the Deferreds were added, so categories keep the
        // input order.
        val results :List<SeriesCategory<Series>> =category.awaitAll()
        // Example: placeholder, one failed request and one category with 5 series gives Success
        // holding all 3 entries, empty ones included; only when every category is empty is the
        // result a Failure.
        val message =  results.filter {
            it.items.isNotEmpty()
        }
        val series: ApiResult<List<SeriesCategory<Series>>> = if(message.isNotEmpty()){
            ApiResult.Success(results)
        }else{
            ApiResult.Failure(error)
        }
        series
    }
    override fun clearCache() {
        // subtitles that belong to movies are kept
        subtitleBox.all.filterNot {subtitle->
            subtitle.hasMovie()
        }.also {
            subtitleBox.remove(it)
        }
        // Series, seasons and episodes are cleared in full, so the watch history becomes empty.
        seriesBox.removeAll()
        seasonBox.removeAll()
        episodeBox.removeAll()
    }

    /**
     * Same key-driven parsing as search, but success is signalled by a "season" key.
     */
    override suspend fun fetchSeasons(url: String): ApiResult<SeasonsResponse> = returnResult{
        val response =service.getSeriesSeasonsResponse(url)
        val m: ApiResult<SeasonsResponse> = when{
            response.has("season") -> {
                val res = Gson().fromJson<RemoteSeasonResponse>(response, SeasonTypeToken().type).asDomainModel()
                ApiResult.Success(res)
            }
            response.has("message")->{
                val error = Gson().fromJson<RemoteErrorResponse>(response,SeasonErrorTypeToken().type).asDomainModel()
                ApiResult.Failure(error.message)
            }
            else ->{
                ApiResult.Failure("Failed to load Seasons")
            }
        }
        m
    }

    /**
     * Built only from the local history, so the seasons and episodes returned are the ones saved
     * through saveProgress, not the full remote series.
     */
    override suspend fun getSeries(id: String): ApiResult<Series> = returnResult(){
        val series = seriesBox.query {
            equal(CwSeriesDtoEntityInfo.id, id, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }.findFirst()
        if(series ==null){
            ApiResult.Failure("Series not found")
        }else{
            ApiResult.Success(
                Series(
                    series.season,
                    series.description,
                    series.favorite,
                    series.genre,
                    series.id,
                    series.name,
                    series.cover,
                    series.trailer,
                    series.poster,
                    series.thumbnail,
                    series.seasonDto.map { it.toDomainModel() }
                )
            )
        }
    }
    /**
     * Subtitles, then episodes, then seasons, then the series are removed; removing only the
     * series row would leave its children stored with no parent.
     */
    private fun deleteSeriesCascade(selectedItem: CwSeriesDto) {
        selectedItem.seasonDto.forEach{season->
            season.episodeDto.forEach {episode->
                subtitleBox.remove(*episode.subtitle.toTypedArray())
                episodeBox.remove(episode)
            }
        }
        seasonBox.remove(*selectedItem.seasonDto.toTypedArray())
        seriesBox.remove(selectedItem)
    }
    companion object {
        /**
         * A single shared instance, so its mutable item list is the same object in every failed
         * category.
         */
        val EMPTY_CATEGORY = SeriesCategory<Series>("", "", mutableListOf())
    }
}
