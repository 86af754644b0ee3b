package vod

/**
 * One card of the VOD screens (movie, series, continue-watching entry or "See More" tile).
 */
data class VodItem(
    val description: String,
    val favorite: Boolean,
    val genre: String,
    val id: String,
    val name: String,
    val cover: String,
    val trailer: String?,
    val poster: String,
    val thumbnail: String,
    val vodType: VodType
)
