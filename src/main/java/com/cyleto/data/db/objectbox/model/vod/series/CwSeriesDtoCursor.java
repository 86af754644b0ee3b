/*
 * Writes CwSeriesDto objects in a put spread over three native calls: two string batches, then a
 * closing call with the thumbnail, lastWatchedTime, favorite and box id. The returned id is copied
 * back to the entity before the season list's pending changes are applied. Factory hands the
 * entity info a cursor per transaction.
 */
package com.cyleto.data.db.objectbox.model.vod.series;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for CwSeriesDto; the index constants are the property ids in CwSeriesDtoEntityInfo.
 */
public final class CwSeriesDtoCursor extends Cursor<CwSeriesDto> {
    private static final CwSeriesDtoEntityInfo.CwSeriesDtoIdGetter ID_GETTER = CwSeriesDtoEntityInfo.idGetter;

    private static final int __ID_description = 3;
    private static final int __ID_favorite = 4;
    private static final int __ID_genre = 5;
    private static final int __ID_id = 6;
    private static final int __ID_name = 7;
    private static final int __ID_cover = 8;
    private static final int __ID_trailer = 9;
    private static final int __ID_poster = 10;
    private static final int __ID_thumbnail = 11;
    /**
     * season has id 15 and lastWatchedTime 16 although season comes first in the entity's
     * constructor; ids must match the model, not field order.
     */
    private static final int __ID_season = 15;
    private static final int __ID_lastWatchedTime = 16;

    public CwSeriesDtoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CwSeriesDtoEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(CwSeriesDto entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores pending relation targets first, writes the properties (a null string is passed with
     * index 0 so that it is skipped), then stores the backlinked children added to the entity.
     */
    @Override
    public long put(CwSeriesDto entity) {
        String season = entity.getSeason();
        String description = entity.getDescription();
        String genre = entity.getGenre();
        String id = entity.getId();
        // PUT_FLAG_FIRST starts the put; id 0 is passed because only the completing call carries
        // the box id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, season != null ? __ID_season : 0, season,
                description != null ? __ID_description : 0, description, genre != null ? __ID_genre : 0, genre,
                id != null ? __ID_id : 0, id);
        String name = entity.getName();
        String cover = entity.getCover();
        String trailer = entity.getTrailer();
        String poster = entity.getPoster();
        // Flags 0: a middle batch, neither opening nor closing the put.
        collect400000(cursor, 0, 0, name != null ? __ID_name : 0, name, cover != null ? __ID_cover : 0, cover,
                trailer != null ? __ID_trailer : 0, trailer, poster != null ? __ID_poster : 0, poster);
        String thumbnail = entity.getThumbnail();
        // PUT_FLAG_COMPLETE ends the put; boxId 0 inserts a new row, and any other id replaces
        // that row. favorite travels as int 1 or 0, and unused slots are 0 or null.
        long assignedId = collect313311(cursor, entity.getBoxId(), PUT_FLAG_COMPLETE,
                thumbnail != null ? __ID_thumbnail : 0, thumbnail, 0, null, 0, null, 0, null,
                __ID_lastWatchedTime, entity.getLastWatchedTime(), 0, 0L, 0, 0L,
                __ID_favorite, entity.getFavorite() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setBoxId(assignedId);
        entity.__boxStore = boxStoreForEntities;
        // Seasons added to seasonDto are saved now that the series has an id to point at.
        checkApplyToManyToDb(entity.getSeasonDto(), CwSeasonDto.class);
        return assignedId;
    }

    public static final class Factory implements CursorFactory<CwSeriesDto> {
        @Override
        public Cursor<CwSeriesDto> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CwSeriesDtoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
