package vod

/** A subtitle track of a movie or an episode. */
data class SubtitleDomain(@JvmField val language: String, @JvmField val link: String)
