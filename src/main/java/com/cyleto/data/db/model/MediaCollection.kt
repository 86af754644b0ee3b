package com.cyleto.data.db.model

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of `media_collection`: one TV-home collection (movies 1234, series 4321). */
@Entity(tableName = "media_collection")
data class MediaCollection(
    @PrimaryKey val id: String,
    val title: String,
    val artUri: Uri? = null,
    val description: String = "",
)
