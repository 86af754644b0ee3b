package common

import com.cyleto.data.db.objectbox.model.vod.series.CwSeasonDto
import series.response.Episode
import series.response.Season

/** One day in seconds. */
const val DAY: Long = 24L * 60L * 60L

/** A stored season with its watched episodes, their progress and subtitles. */
fun CwSeasonDto.toDomainModel(): Season = Season(
    episodeDto.map { episode ->
        Episode(
            episode.episode,
            episode.link,
            episode.subtitle.map { it.toSubtitleDomain() },
            episode.position,
            episode.duration
        )
    },
    seasonNumber
)
