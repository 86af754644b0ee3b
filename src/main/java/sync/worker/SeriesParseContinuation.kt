/*
 * Runs the same sync flow as the movie parse, applied to series. It fetches by source URL, maps at
 * most 15 entries into media rows of type 1, and drops stored rows that findAbsent reports against
 * the new ids. It then inserts the rows and the series collection and refreshes the schedule
 * notifier. A failed fetch clears the series collection and returns Unit, while successful null
 * data returns null.
 */
package sync.worker

import android.net.Uri
import androidx.core.net.toUri
import com.cyleto.data.result.ApiResult
import com.cyleto.data.db.SharedDatabase
import com.cyleto.zinatv.worker.MediaSynchronizer
import com.cyleto.data.db.model.MediaMetadata as MediaEntity
import logging.AppLogger
import notifier.ScheduleNotifier
import series.response.SeriesListResponse

class SeriesParseContinuation(
    private val synchronizer: MediaSynchronizer,
    private val sourceUrl: String,
    private val database: SharedDatabase
) {
    suspend fun parse(): Unit? {
        when (val result = synchronizer.seriesUseCase.repository.search(sourceUrl)) {
            is ApiResult.Failure -> {
                synchronizer.clearSeriesCollection(
                    database
                )
                return Unit
            }
            is ApiResult.Success -> {
                // A null response on success ends the call with null and skips every database
                // write.
                val response = result.data as SeriesListResponse?
                    ?: return null

                val series = response.content.map { serie ->
                    val safeName = if (serie.name.isEmpty()) Uri.encode("Content Name") else Uri.encode(serie.name)
                    // An empty description becomes null only for the URI segment. The stored row
                    // keeps the original empty string.
                    val safeDescription = serie.description.ifEmpty { null }

                    // This path has no episodes segment; the name, id and description are encoded
                    // so each stays within its own segment.
                    val deepLinkUri = Uri.parse(StringBuilder().apply {
                        // This URI has twelve segments in fixed positions: two literal flags,
                        // name, cover, poster, trailer, id, description, favorite, genre,
                        // thumbnail and season. There is no leading episodes JSON, so readers of
                        // this URI cannot reuse the movie segment indexes.
                        append("zina://series/")
                        append("true").append("/")
                        append("true").append("/")
                        append(safeName).append("/")
                        append(Uri.encode(serie.cover)).append("/")
                        append(Uri.encode(serie.poster)).append("/")
                        append(Uri.encode(serie.trailer)).append("/")
                        append(Uri.encode(serie.id)).append("/")
                        append(Uri.encode(safeDescription)).append("/")
                        append(serie.favorite).append("/")
                        append(Uri.encode(serie.genre)).append("/")
                        append(Uri.encode(serie.thumbnail)).append("/")
                        append(Uri.encode(serie.season))
                    }.toString())

                    MediaEntity(
                        lastCatId = "4321",
                        id = serie.id,
                        name = serie.name,
                        title = serie.name,
                        cmd = deepLinkUri,
                        description = serie.description,
                        backgroundCover = serie.poster.toUri(),
                        artAspectRatio = 5,
                        type = 1
                    )
                }.take(15).toTypedArray()

                AppLogger.withTag("MediaSynchronizer")
                    .info("Series Loaded: ${series.size}")
                val mediaDao = database.metadataDao()
                val ids = series.map { it.id }
                // Stale rows are removed one at a time through the synchronizer, before the new
                // array is inserted.
                for (item in mediaDao.findAbsent(MediaSynchronizer.Companion.seriesCollection.id, ids)) {
                    AppLogger.withTag("MediaSynchronizer")
                        .info("removed series not in: ${item.name}")
                    synchronizer.removeItem(database.metadataDao(), item)
                }
                database.metadataDao().insertAll(*series)
                database.collectionDao().insertAll(
                    MediaSynchronizer.Companion.seriesCollection
                )
                // The notifier receives the collection as re-read by category id after both
                // inserts, so it reflects this run's writes.
                ScheduleNotifier.update(
                    synchronizer.context,
                    MediaSynchronizer.Companion.seriesCollection,
                    database.metadataDao().findByCategoryId(
                        MediaSynchronizer.Companion.seriesCollection.id
                    )
                )
            }
        }
        return Unit
    }
}
