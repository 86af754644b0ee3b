/*
 * Describes CwMovieDto to ObjectBox: its fourteen properties, each with an array index and a
 * stored id, plus the entity id and name, the cursor factory, the id getter and the subtitle
 * backlink. Static fields initialise top to bottom, so INSTANCE exists before the Property
 * constants that name it as owner. The static block assigns properties and subtitlesRelation last.
 * CwMovieDto reads subtitlesRelation when an instance is built, and CwMovieDtoCursor reads
 * INSTANCE and idGetter.
 */
package com.cyleto.data.db.objectbox.model.vod.movie;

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
 * ObjectBox metadata for CwMovieDto, entity id 3. Stored ids follow the model: lastWatchedTime 17,
 * position 15, duration 16; never renumber them.
 */
public final class CwMovieDtoEntityInfo implements EntityInfo<CwMovieDto> {

    public static final CwMovieDtoCursor.Factory cursorFactory = new CwMovieDtoCursor.Factory();

    public static final CwMovieDtoIdGetter idGetter = new CwMovieDtoIdGetter();

    /**
     * Must stay above the Property constants and the static block, which all pass it as the owning
     * entity.
     */
    public static final CwMovieDtoEntityInfo INSTANCE = new CwMovieDtoEntityInfo();

    /** The same instance under the name the subtitle metadata reads. */
    public static final CwMovieDtoEntityInfo __INSTANCE = INSTANCE;

    public static final Property<CwMovieDto>[] properties;

    /**
     * Arguments are array index, then stored id: lastWatchedTime is index 11 but id 17, and only
     * the id must match the model. The extra true and name mark boxId as the id property.
     */
    public static final Property<CwMovieDto> boxId = new Property<>(INSTANCE, 0, 1, long.class, "boxId", true, "boxId");
    public static final Property<CwMovieDto> url = new Property<>(INSTANCE, 1, 2, String.class, "url");
    public static final Property<CwMovieDto> description = new Property<>(INSTANCE, 2, 3, String.class, "description");
    public static final Property<CwMovieDto> favorite = new Property<>(INSTANCE, 3, 4, boolean.class, "favorite");
    public static final Property<CwMovieDto> genre = new Property<>(INSTANCE, 4, 5, String.class, "genre");
    public static final Property<CwMovieDto> id = new Property<>(INSTANCE, 5, 6, String.class, "id");
    public static final Property<CwMovieDto> name = new Property<>(INSTANCE, 6, 7, String.class, "name");
    public static final Property<CwMovieDto> cover = new Property<>(INSTANCE, 7, 8, String.class, "cover");
    public static final Property<CwMovieDto> trailer = new Property<>(INSTANCE, 8, 9, String.class, "trailer");
    public static final Property<CwMovieDto> poster = new Property<>(INSTANCE, 9, 10, String.class, "poster");
    public static final Property<CwMovieDto> thumbnail = new Property<>(INSTANCE, 10, 11, String.class, "thumbnail");
    public static final Property<CwMovieDto> lastWatchedTime = new Property<>(INSTANCE, 11, 17, long.class, "lastWatchedTime");
    public static final Property<CwMovieDto> position = new Property<>(INSTANCE, 12, 15, long.class, "position");
    public static final Property<CwMovieDto> duration = new Property<>(INSTANCE, 13, 16, long.class, "duration");

    @Override
    public Property<CwMovieDto>[] getAllProperties() {
        return properties;
    }

    @Override
    public Property<CwMovieDto> getIdProperty() {
        return boxId;
    }

    @Override
    public String getEntityName() {
        return "CwMovieDto";
    }

    @Override
    public int getEntityId() {
        // Must equal the entity id in the store's model; getEntityName and getDbName both give the
        // same name.
        return 3;
    }

    @Override
    public Class<CwMovieDto> getEntityClass() {
        return CwMovieDto.class;
    }

    @Override
    public String getDbName() {
        return "CwMovieDto";
    }

    @Override
    public CursorFactory<CwMovieDto> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<CwMovieDto> getIdGetter() {
        return idGetter;
    }

    /**
     * Reads boxId, which is 0 until the object's first put.
     */
    public static final class CwMovieDtoIdGetter implements IdGetter<CwMovieDto> {
        @Override
        public long getId(CwMovieDto object) {
            return object.getBoxId();
        }
    }

    /**
     * Backlink from movie to subtitles; CwMovieDto builds its subtitles ToMany from it.
     */
    public static final RelationInfo<CwMovieDto, CwSubtitleDto> subtitlesRelation;

    static {
        // Order must follow the index arguments 0 to 13, since getAllProperties hands out this
        // array.
        properties = new Property[]{boxId, url, description, favorite, genre, id, name, cover, trailer, poster, thumbnail,
                lastWatchedTime, position, duration};

        // The subtitles are a backlink: each subtitle's movieDto points at its movie.
        subtitlesRelation = new RelationInfo<>(INSTANCE,
                CwSubtitleDtoEntityInfo.INSTANCE,
                new ToManyGetter<CwMovieDto, CwSubtitleDto>() {
                    @Override
                    public ToMany<CwSubtitleDto> getToMany(CwMovieDto entity) {
                        // Lets ObjectBox reach a movie's subtitle list when loading or applying
                        // the backlink.
                        return entity.getSubtitles();
                    }
                }, CwSubtitleDtoEntityInfo.movieDtoId,
                new ToOneGetter<CwSubtitleDto, CwMovieDto>() {
                    @Override
                    public ToOne<CwMovieDto> getToOne(CwSubtitleDto entity) {
                        // Subtitle-side pointer; movieDtoId, passed above, stores the boxId of the
                        // movie it names.
                        return entity.movieDto;
                    }
                });
    }
}
