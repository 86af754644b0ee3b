/*
 * One continue-watching episode: number, link and progress, tied to its season through seasonDto
 * and owning a backlinked subtitle list.
 */
package com.cyleto.data.db.objectbox.model.vod.series

import com.cyleto.data.db.objectbox.model.vod.CwSubtitleDto
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/** A watched episode with its progress (entity 1); ObjectBox sets its fields by name. */
@Entity
class CwEpisodeDto(
    @Id var boxId: Long = 0,
    var episode: Int = 0,
    var link: String = "",
    var position: Long = 0,
    var duration: Long = 0
) {
    /**
     * Stored as seasonDtoId; the cursor puts an unsaved season before the episode.
     */
    @JvmField
    var seasonDto: ToOne<CwSeasonDto> = ToOne(this, CwEpisodeDtoEntityInfo.seasonDtoRelation)

    /**
     * Filled from subtitles whose episodeDto points here.
     */
    @Backlink(to = "episodeDto")
    val subtitle: ToMany<CwSubtitleDto> = ToMany(this, CwEpisodeDtoEntityInfo.subtitlesRelation)

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
