package vod

/** One home row of the movies or series screen: the row's list URL and its title. */
data class PackagedCategoryItem(@JvmField val link: String, @JvmField val name: String)
