/*
 * Copies movies, series and continue-watching series field by field into the shared VodItem card
 * type. Only vodType differs by source, carrying what that kind of card needs: the movie's URL and
 * subtitles, the series' season, or the stored season plus its converted seasons.
 */
package vod

import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDto
import common.toDomainModel

/**
 * EMPTY is a data-class value, so any VodItem with the same field values equals it. The toVodItem
 * overloads are chosen by static type, Movie or Series.
 */
object VodMappers {
    /** The "nothing selected" item. */
    @JvmField
    val EMPTY = VodItem("", false, "", "", "", "", null, "", "", VodType.Unknown)

    @JvmStatic
    fun toVodItem(movie: Movie): VodItem = VodItem(
        description = movie.description,
        favorite = movie.favorite,
        genre = movie.genre,
        id = movie.id,
        name = movie.name,
        cover = movie.cover,
        trailer = movie.trailer,
        poster = movie.poster,
        thumbnail = movie.thumbnail,
        vodType = VodType.Movie(movie.url, movie.subtitles)
    )

    @JvmStatic
    fun toVodItem(series: Series): VodItem = VodItem(
        description = series.description,
        favorite = series.favorite,
        genre = series.genre,
        id = series.id,
        name = series.name,
        cover = series.cover,
        trailer = series.trailer,
        poster = series.poster,
        thumbnail = series.thumbnail,
        vodType = VodType.Series(series.season)
    )

    /**
     * Gives the same result as moviesToVodItems on the same list.
     */
    @JvmStatic
    fun map(movies: List<Movie>): List<VodItem> = movies.map(::toVodItem)
}

fun Series.toVodItem(): VodItem = VodMappers.toVodItem(this)

/**
 * The JvmName annotations give the two List extensions distinct JVM names, since both erase to
 * List and would otherwise clash.
 */
@JvmName("moviesToVodItems")
fun List<Movie>.toVodItems(): List<VodItem> = map(VodMappers::toVodItem)

@JvmName("seriesToVodItems")
fun List<Series>.toVodItems(): List<VodItem> = map(VodMappers::toVodItem)

/** A series of the continue-watching store as a card of the series home's continue-watching row. */
fun CwSeriesDto.toVodItem(): VodItem = VodItem(
    description = description,
    favorite = favorite,
    genre = genre,
    id = id,
    name = name,
    cover = cover,
    trailer = trailer,
    poster = poster,
    thumbnail = thumbnail,
    vodType = VodType.CwSeries(season, seasonDto.map { it.toDomainModel() })
)
