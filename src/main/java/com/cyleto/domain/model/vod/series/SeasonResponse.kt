/*
 * Holds seasons as a list of lists of episodes, one inner list per season.
 */
package com.cyleto.domain.model.vod.series

/**
 * As a plain class rather than a data class, instances compare by reference and get no generated
 * copy or toString.
 */
class SeasonResponse(val seasons: List<List<Episode>>)
