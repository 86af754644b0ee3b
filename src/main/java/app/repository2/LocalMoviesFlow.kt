/*
 * Turns a flow of stored continue-watching movie rows into a flow of VodItem lists. Each upstream
 * emission is mapped element by element and re-emitted, with the playback fields (url, subtitles,
 * position, duration) packed into a VodType.CwMovie.
 */
package app.repository2

import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vod.VodItem
import vod.VodType

internal class LocalMoviesFlow(
    private val upstream: Flow<List<CwMovieDto>>,
) : Flow<List<VodItem>> {
    /**
     * Each call to collect starts a new collection of upstream, and emissions go out in upstream
     * order. An empty movie list is passed on as an empty VodItem list rather than skipped.
     */
    override suspend fun collect(collector: FlowCollector<List<VodItem>>) {
        upstream.collect { movies ->
            collector.emit(
                movies.map {
                    VodItem(
                        description = it.description,
                        favorite = it.favorite,
                        genre = it.genre,
                        id = it.id,
                        name = it.name,
                        cover = it.cover,
                        trailer = it.trailer,
                        poster = it.poster,
                        thumbnail = it.thumbnail,
                        vodType = VodType.CwMovie(
                            url = it.url,
                            subtitles = it.subtitles.map { it.toSubtitleDomain() },
                            position = it.position,
                            duration = it.duration
                        )
                    )
                }
            )
        }
    }
}
