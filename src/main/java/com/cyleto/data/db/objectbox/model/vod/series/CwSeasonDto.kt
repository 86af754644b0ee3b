/*
 * One watched season: its number, the series it belongs to via seriesDto, and the episodes whose
 * seasonDto points back at it.
 */
package com.cyleto.data.db.objectbox.model.vod.series

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/** A watched season of a history series (entity 4); ObjectBox sets its fields by name. */
@Entity
class CwSeasonDto(
    @Id var boxId: Long = 0,
    var seasonNumber: Int = 0
) {
    /**
     * Stored as seriesDtoId; the cursor puts an unsaved series first.
     */
    @JvmField
    var seriesDto: ToOne<CwSeriesDto> = ToOne(this, CwSeasonDtoEntityInfo.seriesRelation)

    @Backlink(to = "seasonDto")
    val episodeDto: ToMany<CwEpisodeDto> = ToMany(this, CwSeasonDtoEntityInfo.episodesRelation)

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
