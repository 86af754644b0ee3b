/*
 * Distinguishes two kinds of VOD content: movies and series.
 */
package com.cyleto.domain.model.vod

enum class VodType { MOVIE, SERIES }
