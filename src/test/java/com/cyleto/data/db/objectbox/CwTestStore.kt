/*
 * Builds the ObjectBox schema by hand with ModelBuilder and opens a store on it, giving tests the
 * continue-watching boxes. Each entity lists its properties with fixed ids and uids; to-one links
 * tie episode to season, season to series, and subtitle to episode and to movie. The generated
 * EntityInfo objects are then registered with the builder before the store is built in the given
 * directory.
 */
package com.cyleto.data.db.objectbox

import com.cyleto.data.db.objectbox.model.vod.CwSubtitleDtoEntityInfo
import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDtoEntityInfo
import com.cyleto.data.db.objectbox.model.vod.series.CwEpisodeDtoEntityInfo
import com.cyleto.data.db.objectbox.model.vod.series.CwSeasonDtoEntityInfo
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDtoEntityInfo
import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import java.io.File

/**
 * Opens a store in [dir] with the continue-watching model as app/di/DaggerApplicationComponent
 * builds it (same entity, property, index ids and uids; no-arg constructor for episode, season,
 * subtitle).
 */
object CwTestStore {
    /**
     * Flag values for flags(): NO_ARG on entities, RELATION on link properties, HASH_INDEX on the
     * string ids.
     */
    private const val NO_ARG = 1
    private const val RELATION = 1544
    private const val HASH_INDEX = 2048

    fun open(dir: File): BoxStore {
        val m = ModelBuilder()
        // lastPropertyId is the highest property id used: here 11, the id of duration.
        m.entity("CwEpisodeDto").id(1, 4415476422034078494L).lastPropertyId(11, 4578504966311444711L).flags(NO_ARG).apply {
            property("boxId", 6).id(7, 5994262018172285820L).flags(1)
            property("episode", 5).id(2, 462023744670402901L)
            property("link", 9).id(3, 8542159663105709001L)
            property("position", 6).id(10, 9134519339291347045L)
            property("duration", 6).id(11, 4578504966311444711L)
            // A to-one link to CwSeasonDto stored as seasonDtoId, with its own index id.
            property("seasonDtoId", "CwSeasonDto", "seasonDto", 11).id(9, 3168215790370148230L).flags(RELATION)
                .indexId(4, 2265815913623177190L)
        }.entityDone()
        // CwMovieDto has no NO_ARG flag; its property ids stop at 11 and resume at 15 to 17, and
        // lastPropertyId 17 matches lastWatchedTime.
        m.entity("CwMovieDto").id(3, 1357402991329369113L).lastPropertyId(17, 2904473594681024560L).apply {
            property("boxId", 6).id(1, 4079563594626217954L).flags(1)
            property("url", 9).id(2, 8324725858690840416L)
            property("description", 9).id(3, 6886598093497244596L)
            property("favorite", 1).id(4, 5645265417043580094L)
            property("genre", 9).id(5, 543541276254555702L)
            // A hash index on the string id suits exact-match lookups, not prefix or range
            // queries.
            property("id", 9).id(6, 1965306303550945060L).flags(HASH_INDEX).indexId(2, 5021476204258600784L)
            property("name", 9).id(7, 450878678045343834L)
            property("cover", 9).id(8, 7097779383396750472L)
            property("trailer", 9).id(9, 7334229866212806007L)
            property("poster", 9).id(10, 1412909413426789496L)
            property("thumbnail", 9).id(11, 746027422499267365L)
            property("lastWatchedTime", 6).id(17, 2904473594681024560L)
            property("position", 6).id(15, 8090518311231183604L)
            property("duration", 6).id(16, 3476700830416091034L)
        }.entityDone()
        m.entity("CwSeasonDto").id(4, 8682226853368892536L).lastPropertyId(3, 8670662025154661076L).flags(NO_ARG).apply {
            property("boxId", 6).id(1, 8674454336595213818L).flags(1)
            property("seasonNumber", 5).id(2, 5669559237850589116L)
            property("seriesDtoId", "CwSeriesDto", "seriesDto", 11).id(3, 8670662025154661076L).flags(RELATION)
                .indexId(5, 668781288147989828L)
        }.entityDone()
        // lastPropertyId 16 matches lastWatchedTime; the season string has property id 15.
        m.entity("CwSeriesDto").id(5, 1617602913987374541L).lastPropertyId(16, 2652582385519891006L).apply {
            property("boxId", 6).id(1, 8618668063285393168L).flags(1)
            property("season", 9).id(15, 6424730908231656546L)
            property("description", 9).id(3, 8006385437455663084L)
            property("favorite", 1).id(4, 5903698519419866310L)
            property("genre", 9).id(5, 3375243543078316839L)
            property("id", 9).id(6, 5192698091301084637L).flags(HASH_INDEX).indexId(3, 8030859001731906081L)
            property("name", 9).id(7, 7209375939915071709L)
            property("cover", 9).id(8, 7919557360510768741L)
            property("trailer", 9).id(9, 8700794791530730957L)
            property("poster", 9).id(10, 1954290099723915284L)
            property("thumbnail", 9).id(11, 8796887209920878148L)
            property("lastWatchedTime", 6).id(16, 2652582385519891006L)
        }.entityDone()
        // The only entity with two links: a subtitle row can point to an episode and to a movie,
        // so both kinds share this box.
        m.entity("CwSubtitleDto").id(6, 7551601889722783922L).lastPropertyId(5, 5898515227542648270L).flags(NO_ARG).apply {
            property("boxId", 6).id(1, 4810503808301435388L).flags(1)
            property("language", 9).id(2, 3994846033926455311L)
            property("link", 9).id(3, 4749633728684952376L)
            property("episodeDtoId", "CwEpisodeDto", "episodeDto", 11).id(4, 3997166777232937080L).flags(RELATION)
                .indexId(6, 4721896507763001611L)
            property("movieDtoId", "CwMovieDto", "movieDto", 11).id(5, 5898515227542648270L).flags(RELATION)
                .indexId(7, 8923119477464634869L)
        }.entityDone()
        // The model-wide last ids are not below any id used above: entity 6 is CwSubtitleDto and
        // index 7 is movieDtoId's.
        m.lastEntityId(6, 7551601889722783922L)
        m.lastIndexId(7, 8923119477464634869L)
        m.lastRelationId(9, 5186230694181449045L)
        // m.build() turns the description into the model the store builder opens with.
        val builder = BoxStoreBuilder(m.build())
        // Each entity's generated EntityInfo is registered alongside the hand-built model.
        builder.entity(CwEpisodeDtoEntityInfo.INSTANCE)
        builder.entity(CwMovieDtoEntityInfo.INSTANCE)
        builder.entity(CwSeasonDtoEntityInfo.INSTANCE)
        builder.entity(CwSeriesDtoEntityInfo.INSTANCE)
        builder.entity(CwSubtitleDtoEntityInfo.INSTANCE)
        // directory(dir) keeps the store files in the given folder; the caller closes the store.
        return builder.directory(dir).build()
    }
}
