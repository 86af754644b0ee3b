package vod

/**
 * One home row of the movies or series screen: [id] is the row's list URL ("link" in the reply),
 * [title] its name.
 */
data class PackagedCategoryItem(@JvmField val id: String, @JvmField val title: String)
