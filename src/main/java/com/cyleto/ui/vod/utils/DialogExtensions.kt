/*
 * Formats a seconds count as zero-padded hours, minutes and seconds, for example 3725 gives
 * 01:02:05.
 */
package com.cyleto.ui.vod.utils

fun Long.convertSecondsToTimeString(): String {
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}
