package movie.response

import vod.PackagedCategoryItem

/** The main response's "movie" part: the home rows and the list URL ("movie-list"). */
data class ResponseDetails(@JvmField val home: List<PackagedCategoryItem>, @JvmField val url: String)
