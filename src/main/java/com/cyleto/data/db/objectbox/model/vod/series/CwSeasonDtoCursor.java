/*
 * Writes CwSeasonDto objects. It first puts an unsaved series target, then writes the season in
 * one native call, copies the id back and applies pending changes to its episode list. Factory
 * gives the entity info a cursor per transaction.
 */
package com.cyleto.data.db.objectbox.model.vod.series;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for CwSeasonDto; the index constants are the property ids in CwSeasonDtoEntityInfo.
 */
public final class CwSeasonDtoCursor extends Cursor<CwSeasonDto> {
    private static final CwSeasonDtoEntityInfo.CwSeasonDtoIdGetter ID_GETTER = CwSeasonDtoEntityInfo.idGetter;

    private static final int __ID_seasonNumber = 2;
    private static final int __ID_seriesDtoId = 3;

    public CwSeasonDtoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CwSeasonDtoEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(CwSeasonDto entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores pending relation targets first, writes the properties (a null string is passed with
     * index 0 so that it is skipped), then stores the backlinked children added to the entity.
     */
    @Override
    public long put(CwSeasonDto entity) {
        ToOne<CwSeriesDto> seriesDto = entity.seriesDto;
        // Only an unsaved series needs a put here; afterwards getTargetId below returns its new id
        // instead of 0.
        if (seriesDto != null && seriesDto.internalRequiresPutTarget()) {
            Cursor<CwSeriesDto> targetCursor = getRelationTargetCursor(CwSeriesDto.class);
            try {
                seriesDto.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // The season has no strings, so every string slot is 0 or null. seriesDtoId rides in a
        // long slot and seasonNumber in an int slot, and FIRST with COMPLETE makes this one call
        // the whole put.
        long assignedId = collect313311(cursor, entity.getBoxId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_seriesDtoId, entity.seriesDto.getTargetId(), 0, 0L, 0, 0L,
                __ID_seasonNumber, entity.getSeasonNumber(), 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setBoxId(assignedId);
        entity.__boxStore = boxStoreForEntities;
        // Episodes added to episodeDto are stored after the season has an id, so their seasonDto
        // links resolve to it.
        checkApplyToManyToDb(entity.getEpisodeDto(), CwEpisodeDto.class);
        return assignedId;
    }

    public static final class Factory implements CursorFactory<CwSeasonDto> {
        @Override
        public Cursor<CwSeasonDto> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CwSeasonDtoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
