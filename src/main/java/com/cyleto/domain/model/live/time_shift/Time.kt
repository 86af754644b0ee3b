/*
 * Wraps a single Long time value for the live time-shift model.
 */
package com.cyleto.domain.model.live.time_shift

data class Time(
    val time: Long
)
