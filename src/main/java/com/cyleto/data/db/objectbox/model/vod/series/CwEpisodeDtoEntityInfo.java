/*
 * Describes CwEpisodeDto to ObjectBox: six properties with array index and stored id, the cursor
 * factory, the id getter and two relations. seasonDtoRelation is a to-one kept in seasonDtoId;
 * subtitlesRelation is a backlink resolved through each subtitle's episodeDto. Static fields
 * initialise top to bottom, so INSTANCE precedes the Property constants. The static block assigns
 * properties and both relations last, and CwEpisodeDto reads those relations when an instance is
 * built.
 */
package com.cyleto.data.db.objectbox.model.vod.series;

import com.cyleto.data.db.objectbox.model.vod.CwSubtitleDto;
import com.cyleto.data.db.objectbox.model.vod.CwSubtitleDtoEntityInfo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox metadata for CwEpisodeDto, entity id 1. Stored ids follow the model: boxId 7,
 * episode 2, link 3, seasonDtoId 9, position 10, duration 11; never renumber them.
 */
public final class CwEpisodeDtoEntityInfo implements EntityInfo<CwEpisodeDto> {

    public static final CwEpisodeDtoCursor.Factory cursorFactory = new CwEpisodeDtoCursor.Factory();

    public static final CwEpisodeDtoIdGetter idGetter = new CwEpisodeDtoIdGetter();

    /**
     * Must stay above the Property constants and the static block, which pass it as owner.
     */
    public static final CwEpisodeDtoEntityInfo INSTANCE = new CwEpisodeDtoEntityInfo();

    /** The same instance under the name the subtitle metadata reads. */
    public static final CwEpisodeDtoEntityInfo __INSTANCE = INSTANCE;

    public static final Property<CwEpisodeDto>[] properties;

    /**
     * Arguments are array index, then stored id: boxId is index 0 but id 7, and episode is index 1
     * but id 2; only the id must match the model.
     */
    public static final Property<CwEpisodeDto> boxId = new Property<>(INSTANCE, 0, 7, long.class, "boxId", true, "boxId");
    public static final Property<CwEpisodeDto> episode = new Property<>(INSTANCE, 1, 2, int.class, "episode");
    public static final Property<CwEpisodeDto> link = new Property<>(INSTANCE, 2, 3, String.class, "link");
    public static final Property<CwEpisodeDto> position = new Property<>(INSTANCE, 3, 10, long.class, "position");
    public static final Property<CwEpisodeDto> duration = new Property<>(INSTANCE, 4, 11, long.class, "duration");
    /**
     * CwEpisodeDto has no field for this; the cursor writes seasonDto's target id here, and the
     * trailing true marks the property as having no backing field.
     */
    public static final Property<CwEpisodeDto> seasonDtoId = new Property<>(INSTANCE, 5, 9, long.class, "seasonDtoId", true);

    @Override
    public Property<CwEpisodeDto>[] getAllProperties() {
        return properties;
    }

    @Override
    public Property<CwEpisodeDto> getIdProperty() {
        return boxId;
    }

    @Override
    public String getEntityName() {
        return "CwEpisodeDto";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public Class<CwEpisodeDto> getEntityClass() {
        return CwEpisodeDto.class;
    }

    @Override
    public String getDbName() {
        return "CwEpisodeDto";
    }

    @Override
    public CursorFactory<CwEpisodeDto> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<CwEpisodeDto> getIdGetter() {
        return idGetter;
    }

    public static final class CwEpisodeDtoIdGetter implements IdGetter<CwEpisodeDto> {
        @Override
        public long getId(CwEpisodeDto object) {
            // 0 until the episode's first put.
            return object.getBoxId();
        }
    }

    public static final RelationInfo<CwEpisodeDto, CwSeasonDto> seasonDtoRelation;
    public static final RelationInfo<CwEpisodeDto, CwSubtitleDto> subtitlesRelation;

    static {
        // Order must follow the index arguments 0 to 5, since getAllProperties hands out this
        // array.
        properties = new Property[]{boxId, episode, link, position, duration, seasonDtoId};

        // To-one from episode to season, stored in seasonDtoId.
        seasonDtoRelation = new RelationInfo<>(INSTANCE, CwSeasonDtoEntityInfo.INSTANCE, seasonDtoId,
                new ToOneGetter<CwEpisodeDto, CwSeasonDto>() {
                    @Override
                    public ToOne<CwSeasonDto> getToOne(CwEpisodeDto entity) {
                        // Hands ObjectBox the episode's seasonDto to read or set its target.
                        return entity.seasonDto;
                    }
                });
        // The subtitles are a backlink: each subtitle's episodeDto points at its episode.
        subtitlesRelation = new RelationInfo<>(INSTANCE,
                CwSubtitleDtoEntityInfo.INSTANCE,
                new ToManyGetter<CwEpisodeDto, CwSubtitleDto>() {
                    @Override
                    public ToMany<CwSubtitleDto> getToMany(CwEpisodeDto entity) {
                        // The entity's list is named subtitle, singular, while the relation is
                        // subtitlesRelation.
                        return entity.getSubtitle();
                    }
                }, CwSubtitleDtoEntityInfo.episodeDtoId,
                new ToOneGetter<CwSubtitleDto, CwEpisodeDto>() {
                    @Override
                    public ToOne<CwEpisodeDto> getToOne(CwSubtitleDto entity) {
                        // Subtitle-side pointer; episodeDtoId, passed above, stores the boxId of
                        // the episode it names.
                        return entity.episodeDto;
                    }
                });
    }
}
