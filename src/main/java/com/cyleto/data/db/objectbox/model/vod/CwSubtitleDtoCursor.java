/*
 * Writes CwSubtitleDto objects to the store. put hands the entity to putSubtitle, which saves any
 * pending movie or episode targets through their own cursors. It then passes boxId, language, link
 * and the two relation target ids to one collect313311 call. Finally it copies the returned id and
 * the cursor's BoxStore back into the entity, while getId reads boxId through the shared id
 * getter.
 */
package com.cyleto.data.db.objectbox.model.vod;

import io.objectbox.Property;

import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDto;
import com.cyleto.data.db.objectbox.model.vod.series.CwEpisodeDto;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

public final class CwSubtitleDtoCursor extends Cursor {
	public static final CwSubtitleDtoEntityInfo.CwSubtitleDtoIdGetter idGetter;
	public static final int languageIndex;
	public static final int linkIndex;
	public static final int episodeDtoIdIndex;
	public static final int movieDtoIdIndex;

	static {
		idGetter = CwSubtitleDtoEntityInfo.__ID_GETTER;
		// Property fields are read only to force CwSubtitleDtoEntityInfo to initialize; each index
		// equals that property's id there, from language 2 through movieDtoId 5.
		Property<CwSubtitleDto> property = CwSubtitleDtoEntityInfo.language;
		languageIndex = 2;
		property = CwSubtitleDtoEntityInfo.link;
		linkIndex = 3;
		property = CwSubtitleDtoEntityInfo.episodeDtoId;
		episodeDtoIdIndex = 4;
		property = CwSubtitleDtoEntityInfo.movieDtoId;
		movieDtoIdIndex = 5;
	}

	@Override
	public long getId(Object entity) {
		long boxId = ((CwSubtitleDto)entity).getBoxId();
		// getClass() is called only so that a null idGetter throws.
		idGetter.getClass();
		return boxId;
	}

	@Override
	public long put(Object entity) {
		return this.putSubtitle((CwSubtitleDto)entity);
	}

	// Stores pending relation targets first, then writes all properties in one native call.
	public final long putSubtitle(CwSubtitleDto dto) {
        String language = dto.getLanguage();
        // A null string gets index 0, so collect313311 skips it, while a non-null language gets
        // index 2; the link below follows the same rule with index 3.
        int languageId = Integer.valueOf(language != null ? languageIndex : 0);
        String link = dto.getLink();
        int linkId = Integer.valueOf(link != null ? linkIndex : 0);
        ToOne relationToOne = dto.episodeDto;
        // The target must be put before the write below, because getTargetId() is read there and
        // should come from the stored target.
        if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
            Cursor relationCursor = (Cursor)this.getRelationTargetCursor(CwEpisodeDto.class);
            try {
                relationToOne.internalPutTarget(relationCursor);
            } finally {
                // The relation cursor is closed in finally, so it is released even when putting
                // the target throws.
                relationCursor.close();
            }
        }
        relationToOne = dto.movieDto;
        if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
            Cursor relationCursor = (Cursor)this.getRelationTargetCursor(CwMovieDto.class);
            try {
                relationToOne.internalPutTarget(relationCursor);
            } finally {
                relationCursor.close();
            }
        }
		// Only four slots carry data: language, link and the two target ids. Every other
		// index/value pair is 0 with a null, 0 or 0.0 value.
		long collect313311 = collect313311(this.cursor, dto.getBoxId(), 3, languageId, language, linkId, link, 0, null, 0, null, episodeDtoIdIndex, dto.episodeDto.getTargetId(), movieDtoIdIndex, dto.movieDto.getTargetId(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
		dto.setBoxId(collect313311);
        // Both assignments happen after the write, so an entity whose write throws keeps its old
        // boxId and store.
        dto.__boxStore = this.boxStoreForEntities;
		return collect313311;
	}

	public CwSubtitleDtoCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
		super(transaction, cursorHandle, CwSubtitleDtoEntityInfo.__INSTANCE, boxStore);
	}

	public static final class CwSubtitleDtoCursorFactory implements CursorFactory<CwSubtitleDto> {
		@Override
		public Cursor<CwSubtitleDto> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
			return new CwSubtitleDtoCursor(transaction, cursorHandle, boxStore);
		}
	}
}
