package vod

import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.domain.model.vod.series.Series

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

    @JvmStatic
    fun map(movies: List<Movie>): List<VodItem> = movies.map(::toVodItem)
}

fun Series.toVodItem(): VodItem = VodMappers.toVodItem(this)

@JvmName("moviesToVodItems")
fun List<Movie>.toVodItems(): List<VodItem> = map(VodMappers::toVodItem)

@JvmName("seriesToVodItems")
fun List<Series>.toVodItems(): List<VodItem> = map(VodMappers::toVodItem)
