package com.cyleto.data.db.model

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of `media_metadata`: one title of a collection with the deep link that opens it.
 * The property names are the ones the sync code uses; the column each maps to is named.
 */
@Entity(tableName = "media_metadata")
data class MediaMetadata(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "collectionId") val lastCatId: String,
    val title: String,
    @ColumnInfo(name = "searchableTitle") val name: String,
    @ColumnInfo(name = "contentUri") val cmd: Uri,
    val author: String? = null,
    val year: Int? = null,
    val playbackDurationMillis: Long? = null,
    val playbackPositionMillis: Long? = null,
    val ratings: String? = null,
    val genres: String? = null,
    val description: String? = null,
    val trackNumber: Int? = null,
    @ColumnInfo(name = "artUri") val backgroundCover: Uri? = null,
    @ColumnInfo(name = "artAspectRatio") val artAspectRatio: Int = 0,
    val hidden: Boolean = false,
    val watchNext: Boolean = false,
    @ColumnInfo(name = "programType") val type: Int = 0,
)
