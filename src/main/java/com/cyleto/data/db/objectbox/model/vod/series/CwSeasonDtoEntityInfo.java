/*
 * Describes the CwSeasonDto entity to ObjectBox: its three stored properties, how to read an
 * object's id, which cursor factory handles it, and its two relations. seriesRelation is a to-one
 * link kept in the seriesDtoId property. episodesRelation is the reverse side of each
 * CwEpisodeDto's to-one link back to its season, so a season's episodes are found by matching
 * their seasonDtoId. All state is static and set once while the class initializes.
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

public final class CwSeasonDtoEntityInfo implements EntityInfo<CwSeasonDto> {

    public static final CwSeasonDtoCursor.Factory cursorFactory = new CwSeasonDtoCursor.Factory();

    public static final CwSeasonDtoIdGetter idGetter = new CwSeasonDtoIdGetter();

    /**
     * Must be created before the Property fields below, because each passes INSTANCE to its
     * constructor and static fields initialize in textual order.
     */
    public static final CwSeasonDtoEntityInfo INSTANCE = new CwSeasonDtoEntityInfo();

    public static final Property<CwSeasonDto>[] properties;

    /**
     * Each Property takes an ordinal that matches its index in properties, then a separate model
     * id; boxId, with ordinal 0 and id 1, is the id property that getIdProperty returns.
     */
    public static final Property<CwSeasonDto> boxId
            = new Property<>(INSTANCE, 0, 1, long.class, "boxId", true, "boxId");
    public static final Property<CwSeasonDto> seasonNumber
            = new Property<>(INSTANCE, 1, 2, int.class, "seasonNumber");
    /**
     * Holds the id of the linked CwSeriesDto; seriesRelation uses it as its target-id property.
     */
    public static final Property<CwSeasonDto> seriesDtoId
            = new Property<>(INSTANCE, 2, 3, long.class, "seriesDtoId", true);


    @Override
    public Property<CwSeasonDto>[] getAllProperties() {
        return properties;
    }

    @Override
    public Property<CwSeasonDto> getIdProperty() {
        return boxId;
    }

    @Override
    public String getEntityName() {
        return "CwSeasonDto";
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public Class<CwSeasonDto> getEntityClass() {
        return CwSeasonDto.class;
    }

    @Override
    public String getDbName() {
        return "CwSeasonDto";
    }

    @Override
    public CursorFactory<CwSeasonDto> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<CwSeasonDto> getIdGetter() {
        return idGetter;
    }

    public static final class CwSeasonDtoIdGetter implements IdGetter<CwSeasonDto> {
        @Override
        public long getId(CwSeasonDto object) {
            return object.getBoxId();
        }
    }

    public static final RelationInfo<CwSeasonDto, CwSeriesDto> seriesRelation;

    public static final RelationInfo<CwSeasonDto, CwEpisodeDto> episodesRelation;

    static {
        // Runs after every field initializer above, so the Property fields and INSTANCE are
        // already set. CwSeriesDtoEntityInfo's own initializer reads INSTANCE and seriesDtoId from
        // this class, so they must stay declared above this block.
        properties = new Property[]{
                boxId,
                seasonNumber,
                seriesDtoId
        };

        seriesRelation = new RelationInfo<>(INSTANCE,
                CwSeriesDtoEntityInfo.INSTANCE, seriesDtoId,
                new ToOneGetter<CwSeasonDto, CwSeriesDto>() {
                    @Override
                    public ToOne<CwSeriesDto> getToOne(CwSeasonDto entity) {
                        return entity.seriesDto;
                    }
                });

        // Backlink: a season's episodes are the CwEpisodeDto objects whose seasonDtoId points at
        // this season, reached through the ToMany on the season and the ToOne on each episode.
        episodesRelation = new RelationInfo<>(INSTANCE,
                CwEpisodeDtoEntityInfo.INSTANCE,
                new ToManyGetter<CwSeasonDto, CwEpisodeDto>() {
                    @Override
                    public io.objectbox.relation.ToMany<com.cyleto.data.db.objectbox.model.vod.series.CwEpisodeDto> getToMany(CwSeasonDto entity) {
                        return entity.getEpisodeDto();
                    }
                }, CwEpisodeDtoEntityInfo.seasonDtoId,
                new ToOneGetter<CwEpisodeDto, CwSeasonDto>() {
                    @Override
                    public ToOne<CwSeasonDto> getToOne(CwEpisodeDto entity) {
                        return entity.seasonDto;
                    }
                });
    }
}
