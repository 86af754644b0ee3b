/*
 * Holds the VOD language and genre filter lists, each seeded with an "All" entry of id "0", and
 * turns them into name lists.
 */
package com.cyleto.ui.base.utils.saved_objects

import vod.Filter

object VodFilters {
    val vodLanguageFilter = mutableListOf(Filter("0", "All"))
    /**
     * Each call builds a new list, so editing the result leaves vodLanguageFilter unchanged.
     */
    fun getStringVodLanguageFilter() = vodLanguageFilter.map { it.name }.toMutableList()

    val vodGenreFilter = mutableListOf(Filter("0", "All"))
    fun getStringVodGenreFilter() = vodGenreFilter.map { it.name }.toMutableList()
}
