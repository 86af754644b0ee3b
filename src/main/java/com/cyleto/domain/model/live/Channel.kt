/*
 * Holds one channel's fields; only favorite is mutable, and since it feeds equals and hashCode,
 * changing it alters equality.
 */
package com.cyleto.domain.model.live

data class Channel(
    val additional: String,
    val channelName: String,
    val channelUrl: String,
    var favorite: Boolean,
    val icon: String,
    val id: Int,
    val language: Int,
    val order: Int,
    val prefix: String,
    val sub: Int,
    val timeShift: String,
    val type: String
)
