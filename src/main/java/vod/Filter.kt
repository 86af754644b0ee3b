package vod

/** A VOD language or genre filter from the main response ("vod-language", "vod-genre"). */
data class Filter(@JvmField val id: String, @JvmField val name: String)
