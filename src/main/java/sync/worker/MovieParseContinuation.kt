/*
 * Fetches a movie list from a source URL, turns at most 15 entries into stored media rows with
 * deep-link URIs, and reconciles the movies collection in the shared database. A failed fetch
 * clears the collection instead. A successful fetch with null data returns null, and the other
 * paths return Unit. On success the steps run in order: map the entries, remove stale rows, insert
 * the new rows and the collection, then hand the stored rows to the schedule notifier.
 */
package sync.worker

import android.net.Uri
import androidx.core.net.toUri
import com.cyleto.data.result.ApiResult
import com.cyleto.data.db.SharedDatabase
import com.cyleto.zinatv.worker.MediaSynchronizer
import com.cyleto.data.db.model.MediaMetadata as MediaEntity
import logging.AppLogger
import com.cyleto.domain.model.vod.movie.MovieListResponse as MoviesResponse
import notifier.ScheduleNotifier
import app.shared.Singletons

class MovieParseContinuation(
    private val synchronizer: MediaSynchronizer,
    private val sourceUrl: String,
    private val database: SharedDatabase
) {
    /**
     * Null marks a successful call that carried no response. Both handled outcomes return Unit, so
     * callers can tell the two apart.
     */
    suspend fun parse(): Unit? {
        when (val result = synchronizer.moviesUseCase.repository.getMovieListResponse(sourceUrl)) {
            is ApiResult.Failure -> {
                synchronizer.clearMoviesCollection(
                    database
                )
                return Unit
            }
            is ApiResult.Success -> {
                val response = result.data as MoviesResponse?
                    ?: return null

                // Every entry is converted before take(15), so the mapping runs over the whole
                // list even though only the first 15 rows are kept.
                val movies = response.content.map { movie ->
                    val episodesJson =
                        movie.subtitles?.let { Singletons.gson.toJson(it) }
                            ?: "ErrorConvertingData"
                    // The name is encoded like the other text fields; an empty name becomes a
                    // placeholder.
                    val safeName =
                        if (movie.name.isEmpty()) Uri.encode("Content Name") else Uri.encode(movie.name)

                    // The URI has fifteen slash-separated segments in a fixed order: subtitles
                    // JSON, two literal flags, name, id, url, description, favorite, genre, cover,
                    // poster, trailer, thumbnail, duration and position. Readers depend on these
                    // positions. Uri.encode escapes '/' as %2F, so a value such as a stream URL
                    // stays within one segment.
                    val deepLinkUri = Uri.parse(StringBuilder().apply {
                        append("zina://movie/")
                        append(Uri.encode(episodesJson)).append("/")
                        append("true").append("/")
                        append("false").append("/")
                        append(safeName).append("/")
                        append(Uri.encode(movie.id)).append("/")
                        append(Uri.encode(movie.url)).append("/")
                        append(Uri.encode(movie.description)).append("/")
                        append(movie.favorite).append("/")
                        append(Uri.encode(movie.genre)).append("/")
                        append(Uri.encode(movie.cover)).append("/")
                        append(Uri.encode(movie.poster)).append("/")
                        append(Uri.encode(movie.trailer)).append("/")
                        append(Uri.encode(movie.thumbnail)).append("/")
                        append(movie.duration).append("/")
                        append(movie.position)
                    }.toString())

                    MediaEntity(
                        lastCatId = "1234",
                        id = movie.id,
                        name = movie.name,
                        title = movie.name,
                        cmd = deepLinkUri,
                        description = movie.description,
                        backgroundCover = movie.poster.toUri(),
                        artAspectRatio = 5,
                        type = 0
                    )
                }.take(15).toTypedArray()

                AppLogger.withTag("MediaSynchronizer")
                    .info("Movies Loaded: ${movies.size}")
                val mediaDao = database.metadataDao()
                val ids = movies.map { it.id }
                // Rows in the movies collection that findAbsent returns for the new ids are
                // removed before the insert, so the stored set follows the latest fetch.
                for (item in mediaDao.findAbsent(MediaSynchronizer.Companion.moviesCollection.id, ids)) {
                    AppLogger.withTag("MediaSynchronizer")
                        .info("removed movie not in: ${item.name}")
                    synchronizer.removeItem(database.metadataDao(), item)
                }
                database.metadataDao().insertAll(*movies)
                database.collectionDao().insertAll(
                    MediaSynchronizer.Companion.moviesCollection
                )
                // The collection is read back from the database, so the notifier sees the rows as
                // stored rather than only the freshly mapped array.
                ScheduleNotifier.update(
                    synchronizer.context,
                    MediaSynchronizer.Companion.moviesCollection,
                    database.metadataDao().findByCategoryId(
                        MediaSynchronizer.Companion.moviesCollection.id
                    )
                )
            }
        }
        return Unit
    }
}
