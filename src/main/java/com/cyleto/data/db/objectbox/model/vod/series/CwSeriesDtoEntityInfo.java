/*
 * Gives ObjectBox the metadata for CwSeriesDto: twelve stored properties in ordinal order, boxId
 * as the id, the cursor factory, and an id getter that reads getBoxId. seasonRelation is a to-many
 * backlink. A series's seasons are the CwSeasonDto objects whose seriesDtoId points at it, the
 * reverse of CwSeasonDtoEntityInfo.seriesRelation. The two classes read each other's static fields
 * while initializing, so field order here matters.
 */
package com.cyleto.data.db.objectbox.model.vod.series;

import io.objectbox.EntityInfo;

import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;

import io.objectbox.internal.IdGetter;

import io.objectbox.internal.ToManyGetter;

import io.objectbox.internal.ToOneGetter;

import io.objectbox.relation.RelationInfo;

import io.objectbox.relation.ToOne;

public final class CwSeriesDtoEntityInfo implements EntityInfo<CwSeriesDto> {

    public static final CwSeriesDtoCursor.Factory cursorFactory = new CwSeriesDtoCursor.Factory();

    public static final CwSeriesDtoIdGetter idGetter = new CwSeriesDtoIdGetter();

    /**
     * Declared before the properties so that each Property constructor receives a non-null entity.
     */
    public static final CwSeriesDtoEntityInfo INSTANCE = new CwSeriesDtoEntityInfo();

    public static final Property<CwSeriesDto>[] properties;

    public static final Property<CwSeriesDto> boxId
            = new Property<>(INSTANCE, 0, 1, long.class, "boxId", true, "boxId");
    /**
     * Ordinal and model id are independent: season sits at ordinal 1 and index 1 of properties but
     * has id 15, and lastWatchedTime has ordinal 11 and id 16.
     */
    public static final Property<CwSeriesDto> season
            = new Property<>(INSTANCE, 1, 15, int.class, "season");
    public static final Property<CwSeriesDto> description
            = new Property<>(INSTANCE, 2, 3, java.lang.String.class, "description");
    public static final Property<CwSeriesDto> favorite
            = new Property<>(INSTANCE, 3, 4, boolean.class, "favorite");
    public static final Property<CwSeriesDto> genre
            = new Property<>(INSTANCE, 4, 5, java.lang.String.class, "genre");
    /**
     * This string id is a plain stored property, separate from the numeric boxId that
     * getIdProperty reports as the entity id.
     */
    public static final Property<CwSeriesDto> id
            = new Property<>(INSTANCE, 5, 6, java.lang.String.class, "id");
    public static final Property<CwSeriesDto> name
            = new Property<>(INSTANCE, 6, 7, java.lang.String.class, "name");
    public static final Property<CwSeriesDto> cover
            = new Property<>(INSTANCE, 7, 8, java.lang.String.class, "cover");
    public static final Property<CwSeriesDto> trailer
            = new Property<>(INSTANCE, 8, 9, java.lang.String.class, "trailer");
    public static final Property<CwSeriesDto> poster
            = new Property<>(INSTANCE, 9, 10, java.lang.String.class, "poster");
    public static final Property<CwSeriesDto> thumbnail
            = new Property<>(INSTANCE, 10, 11, java.lang.String.class, "thumbnail");
    public static final Property<CwSeriesDto> lastWatchedTime
            = new Property<>(INSTANCE, 11, 16, long.class, "lastWatchedTime");

    @Override
    public Property<CwSeriesDto>[] getAllProperties() {
        return properties;
    }

    @Override
    public Property<CwSeriesDto> getIdProperty() {
        return boxId;
    }

    @Override
    public String getEntityName() {
        return "CwSeriesDto";
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public Class<CwSeriesDto> getEntityClass() {
        return CwSeriesDto.class;
    }

    @Override
    public String getDbName() {
        return "CwSeriesDto";
    }

    @Override
    public CursorFactory<CwSeriesDto> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<CwSeriesDto> getIdGetter() {
        return idGetter;
    }

    /**
     * Reads the value of the boxId field, the same field that getIdProperty names.
     */
    public static final class CwSeriesDtoIdGetter implements IdGetter<CwSeriesDto> {
        @Override
        public long getId(CwSeriesDto object) {
            return object.getBoxId();
        }
    }

    public static final RelationInfo<CwSeriesDto, CwSeasonDto> seasonRelation;

    static {
        // The array order must follow the ordinals given above, 0 through 11.
        properties = new Property[]{
                boxId,
                season,
                description,
                favorite,
                genre,
                id,
                name,
                cover,
                trailer,
                poster,
                thumbnail,
                lastWatchedTime
        };

        // This side has no target-id property. The link is stored in
        // CwSeasonDtoEntityInfo.seriesDtoId, passed after the to-many getter, and the last getter
        // returns each season's seriesDto ToOne that points back here. Touching
        // CwSeasonDtoEntityInfo here may start that class's initialization, and its block reads
        // this class's INSTANCE, which is already set by then.
        seasonRelation = new RelationInfo<>(INSTANCE,
                CwSeasonDtoEntityInfo.INSTANCE,
                new ToManyGetter<CwSeriesDto, CwSeasonDto>() {
                    @Override
                    public io.objectbox.relation.ToMany<com.cyleto.data.db.objectbox.model.vod.series.CwSeasonDto> getToMany(CwSeriesDto entity) {
                        return entity.getSeasonDto();
                    }
                }, CwSeasonDtoEntityInfo.seriesDtoId,
                new ToOneGetter<CwSeasonDto, CwSeriesDto>() {
                    @Override
                    public ToOne<CwSeriesDto> getToOne(CwSeasonDto entity) {
                        return entity.seriesDto;
                    }
                });
    }
}
