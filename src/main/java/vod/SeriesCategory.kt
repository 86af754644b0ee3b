package vod

/**
 * One row of a VOD home screen: its title, its link (the id) and its items.
 */
class SeriesCategory<T>(
    val title: String,
    val id: String,
    var items: MutableList<T>
)
