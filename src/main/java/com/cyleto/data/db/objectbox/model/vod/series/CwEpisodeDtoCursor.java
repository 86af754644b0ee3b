/*
 * Writes CwEpisodeDto objects. It first puts an unsaved season target, then writes the episode in
 * one native call, copies the id back and syncs its subtitle list. Factory gives the entity info a
 * cursor per transaction.
 */
package com.cyleto.data.db.objectbox.model.vod.series;

import com.cyleto.data.db.objectbox.model.vod.CwSubtitleDto;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for CwEpisodeDto; the index constants are the property ids in CwEpisodeDtoEntityInfo.
 */
public final class CwEpisodeDtoCursor extends Cursor<CwEpisodeDto> {
    private static final CwEpisodeDtoEntityInfo.CwEpisodeDtoIdGetter ID_GETTER = CwEpisodeDtoEntityInfo.idGetter;

    private static final int __ID_episode = 2;
    private static final int __ID_link = 3;
    private static final int __ID_seasonDtoId = 9;
    private static final int __ID_position = 10;
    private static final int __ID_duration = 11;

    public CwEpisodeDtoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CwEpisodeDtoEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(CwEpisodeDto entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores pending relation targets first, writes the properties (a null string is passed with
     * index 0 so that it is skipped), then stores the backlinked children added to the entity.
     */
    @Override
    public long put(CwEpisodeDto entity) {
        ToOne<CwSeasonDto> seasonDto = entity.seasonDto;
        // True when a season object is set but has no id yet; putting it first gives seasonDto a
        // real target id for the write below instead of 0.
        if (seasonDto != null && seasonDto.internalRequiresPutTarget()) {
            Cursor<CwSeasonDto> targetCursor = getRelationTargetCursor(CwSeasonDto.class);
            try {
                seasonDto.internalPutTarget(targetCursor);
            } finally {
                // The target cursor is closed even if the season put throws.
                targetCursor.close();
            }
        }
        String link = entity.getLink();
        // FIRST and COMPLETE together because this one call is the whole put; boxId 0 makes the
        // store assign a new id, and seasonDtoId is 0 when no season is set.
        long assignedId = collect313311(cursor, entity.getBoxId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                link != null ? __ID_link : 0, link, 0, null, 0, null, 0, null,
                __ID_position, entity.getPosition(), __ID_duration, entity.getDuration(),
                __ID_seasonDtoId, entity.seasonDto.getTargetId(),
                __ID_episode, entity.getEpisode(), 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setBoxId(assignedId);
        entity.__boxStore = boxStoreForEntities;
        // Subtitles are applied after the episode has its id so their episodeDto can point at it.
        checkApplyToManyToDb(entity.getSubtitle(), CwSubtitleDto.class);
        return assignedId;
    }

    public static final class Factory implements CursorFactory<CwEpisodeDto> {
        @Override
        public Cursor<CwEpisodeDto> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CwEpisodeDtoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
