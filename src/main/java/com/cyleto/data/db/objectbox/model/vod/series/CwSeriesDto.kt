/*
 * One watch-history series with catalogue fields and lastWatchedTime, and a backlinked list of its
 * watched seasons; playback progress is kept on episodes, not here.
 */
package com.cyleto.data.db.objectbox.model.vod.series

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany

/**
 * A series in the watch history (entity 5); season is the URL of its seasons, seasons the watched
 * ones. ObjectBox builds it through this constructor, in the model's property order.
 */
@Entity
class CwSeriesDto(
    @Id var boxId: Long = 0,
    var season: String = "",
    var description: String = "",
    var favorite: Boolean = false,
    var genre: String = "",
    @Index var id: String = "",
    var name: String = "",
    var cover: String = "",
    var trailer: String? = null,
    var poster: String = "",
    var thumbnail: String = "",
    var lastWatchedTime: Long = 0
) {
    /**
     * Filled from seasons whose seriesDto points here; the cursor stores newly added seasons after
     * this row has its id.
     */
    @Backlink(to = "seriesDto")
    val seasonDto: ToMany<CwSeasonDto> = ToMany(this, CwSeriesDtoEntityInfo.seasonRelation)

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
