/*
 * Describes CwSubtitleDto to ObjectBox: entity name, entity id 6, the class, a cursor factory, an
 * id getter, the id property, five stored properties and two to-one relations. The static block
 * creates __INSTANCE before anything else because every Property and RelationInfo is bound to it.
 * CwSubtitleDto's constructor reads the two relation infos, and CwSubtitleDtoCursor reads
 * __ID_GETTER and the property fields, so both rely on this class being fully initialized.
 */
package com.cyleto.data.db.objectbox.model.vod;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDto;
import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDtoEntityInfo;
import com.cyleto.data.db.objectbox.model.vod.series.CwEpisodeDto;
import com.cyleto.data.db.objectbox.model.vod.series.CwEpisodeDtoEntityInfo;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;

import io.objectbox.relation.RelationInfo;

import io.objectbox.relation.ToOne;

public final class CwSubtitleDtoEntityInfo implements EntityInfo<CwSubtitleDto> {
	public static final CwSubtitleDtoCursor.CwSubtitleDtoCursorFactory __CURSOR_FACTORY;
	public static final CwSubtitleDtoEntityInfo.CwSubtitleDtoIdGetter __ID_GETTER;
	public static final CwSubtitleDtoEntityInfo __INSTANCE;
	/** The same instance under the name the DI graph registers. */
	public static final CwSubtitleDtoEntityInfo INSTANCE;
	public static final Property<CwSubtitleDto> idProperty;
	public static final Property<CwSubtitleDto> episodeDtoId;
	public static final Property<CwSubtitleDto> language;
	public static final Property<CwSubtitleDto> link;
	public static final Property<CwSubtitleDto> movieDtoId;
	public static final Property<CwSubtitleDto>[] __ALL_PROPERTIES;
	public static final RelationInfo<CwSubtitleDto, CwMovieDto> movieDtoRelation;
	public static final RelationInfo<CwSubtitleDto, CwEpisodeDto> episodeDtoRelation;

	/**
	 * getEntityName and getDbName return the same string, so a rename changes both.
	 */
	@Override
	public String getEntityName() {
		return "CwSubtitleDto";
	}

	@Override
	public int getEntityId() {
		return 6;
	}

	@Override
	public Class<CwSubtitleDto> getEntityClass() {
		return CwSubtitleDto.class;
	}

	@Override
	public CursorFactory<CwSubtitleDto> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	public IdGetter<CwSubtitleDto> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public String getDbName() {
		return "CwSubtitleDto";
	}

	@Override
	public Property<CwSubtitleDto> getIdProperty() {
		return idProperty;
	}

	@Override
	public Property<CwSubtitleDto>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	/**
	 * Reads boxId directly; the cast rejects any other entity type.
	 */
	public static final class CwSubtitleDtoIdGetter implements IdGetter {
		@Override
		public long getId(Object entity) {
			return ((CwSubtitleDto)entity).getBoxId();
		}


	}

	static {
		__INSTANCE = new CwSubtitleDtoEntityInfo();
		INSTANCE = __INSTANCE;
		__CURSOR_FACTORY = new CwSubtitleDtoCursor.CwSubtitleDtoCursorFactory();
		__ID_GETTER = new CwSubtitleDtoEntityInfo.CwSubtitleDtoIdGetter();
		// Arguments run instance, ordinal, id, type and name: boxId takes ordinal 0 and id 1, and
		// each later property keeps its ordinal one below its id, matching __ALL_PROPERTIES order.
		Property<CwSubtitleDto> boxId = new Property<>(__INSTANCE, 0, 1, long.class, "boxId", true, "boxId");
		idProperty = boxId;
		language = new Property<>(__INSTANCE, 1, 2, String.class, "language");
		link = new Property<>(__INSTANCE, 2, 3, String.class, "link");
		// These two columns hold the target ids of the relations built below, and
		// CwSubtitleDtoCursor fills them from getTargetId().
		episodeDtoId = new Property<>(__INSTANCE, 3, 4, Long.TYPE, "episodeDtoId", true);
		movieDtoId = new Property<>(__INSTANCE, 4, 5, Long.TYPE, "movieDtoId", true);
		__ALL_PROPERTIES = new Property[]{boxId, language, link, episodeDtoId, movieDtoId};

		// Reading CwEpisodeDtoEntityInfo.__INSTANCE initializes that class if needed, so its info
		// exists before the relation refers to it.
		CwEpisodeDtoEntityInfo episodeEntityInfo = CwEpisodeDtoEntityInfo.__INSTANCE;
		// The getter returns the entity's episodeDto field, tying the relation to the same ToOne
		// that the cursor reads during a put.
		ToOneGetter toOneGetter = new ToOneGetter() {
			@Override
			public final ToOne<CwEpisodeDto> getToOne(Object entity) {
				return ((CwSubtitleDto)entity).episodeDto;
			}
		};
		// Ties episodeDtoId on this entity to CwEpisodeDto; movieDtoRelation below repeats the
		// pattern for CwMovieDto and movieDtoId.
		episodeDtoRelation = new RelationInfo<CwSubtitleDto, CwEpisodeDto>(__INSTANCE, episodeEntityInfo, episodeDtoId, toOneGetter);
		CwMovieDtoEntityInfo movieEntityInfo = CwMovieDtoEntityInfo.__INSTANCE;
		toOneGetter = new ToOneGetter() {
			@Override
			public final ToOne<CwMovieDto> getToOne(Object entity) {
				return ((CwSubtitleDto)entity).movieDto;
			}
		};
		// Both relation infos are assigned last; CwSubtitleDto's constructor needs them, so no
		// subtitle should be built from inside this initializer.
		movieDtoRelation = new RelationInfo<CwSubtitleDto, CwMovieDto>(__INSTANCE, movieEntityInfo, movieDtoId, toOneGetter);
	}
}
