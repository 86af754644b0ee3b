/*
 * Every field has a default, so PlayerState() describes a player with no stream, position 0, no
 * subtitles and nothing chosen. A null event means there is no change to apply yet.
 */
package playback

import vod.SubtitleDomain

/**
 * State of the VOD player view model: the stream URL, the playback position (ms), the subtitle
 * list (the "no subtitle" entry first), the chosen subtitle and the last change made.
 */
data class PlayerState(
    @JvmField val url: String? = null,
    @JvmField val position: Long = 0L,
    @JvmField val subtitles: List<SubtitleDomain> = emptyList(),
    @JvmField val subtitle: SubtitleDomain? = null,
    @JvmField val event: PlayerEvent? = null
)

/** What the last PlayerState change was, so the player applies only that change. */
sealed class PlayerEvent {
    /**
     * The events carry no data; the player reads the new value from PlayerState itself.
     */
    object UrlSet : PlayerEvent()
    object PositionChanged : PlayerEvent()
    object SubtitlesAdded : PlayerEvent()
    object SubtitleChanged : PlayerEvent()
}
