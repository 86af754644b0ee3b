/*
 * Sealed set of card kinds, so a when over VodType has to handle every case; the continue-watching
 * variants add saved progress or watched seasons to the plain movie and series kinds.
 */
package vod

import series.response.Season

/**
 * What a VOD card stands for and what a click on it does.
 */
sealed class VodType {
    /** The trailing "See More" tile of a row: opens the whole category. */
    data class All(val categoryName: String, val categoryLink: String) : VodType()

    /**
     * A movie card from an ordinary row: its url and subtitle tracks, with no saved position.
     */
    data class Movie(val url: String, val subtitles: List<SubtitleDomain>) : VodType()

    /** A movie of the continue-watching row, with the saved position and the duration (ms). */
    data class CwMovie(
        val url: String,
        val subtitles: List<SubtitleDomain>,
        val position: Long,
        val duration: Long
    ) : VodType()

    /** A series; [seriesId] is the link to its seasons. */
    data class Series(val seriesId: String) : VodType()

    /** A series of the continue-watching row with the watched seasons and episodes. */
    data class CwSeries(val seriesId: String, val seasons: List<Season>) : VodType()

    object Unknown : VodType()
}
