/*
 * Holds one continue-watching movie: catalogue fields, playback progress and its subtitles.
 * CwMovieDtoCursor.put writes the properties, copies the assigned box id back and then stores
 * subtitles added to the list.
 */
package com.cyleto.data.db.objectbox.model.vod.movie

import com.cyleto.data.db.objectbox.model.vod.CwSubtitleDto
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany

/**
 * A movie in the continue-watching list (entity 3 of the model the DI graph builds). ObjectBox
 * builds it through this constructor, whose parameters follow the model's property order.
 */
@Entity
class CwMovieDto(
    @Id var boxId: Long = 0,
    var url: String = "",
    var description: String = "",
    var favorite: Boolean = false,
    var genre: String = "",
    @Index var id: String = "",
    var name: String = "",
    var cover: String = "",
    var trailer: String? = null,
    var poster: String = "",
    var thumbnail: String = "",
    var lastWatchedTime: Long = 0,
    var position: Long = 0,
    var duration: Long = 0
) {
    /**
     * A backlink: the movie stores no subtitle column, and the list is built from subtitles whose
     * movieDto points at this boxId.
     */
    @Backlink(to = "movieDto")
    val subtitles: ToMany<CwSubtitleDto> = ToMany(this, CwMovieDtoEntityInfo.subtitlesRelation)

    /** Set by ObjectBox when the entity is read or put (no bytecode transformer here). */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
