/*
 * Describes the DBChannelDTO entity to ObjectBox through one shared instance, which returns the
 * entity name, entity id 7, the entity class, a cursor factory, an id getter and the full property
 * list. The static block builds each property once and binds it to __INSTANCE with a numeric id
 * from 1 to 16. The field initializers above the static block run first, so __INSTANCE already
 * exists when those properties are constructed.
 */
package com.cyleto.data.db.objectbox.model.live;

import objectbox.EntityInfo;
import objectbox.Property;

import com.cyleto.data.db.objectbox.model.live.CursorFactory;
import objectboxinternal.IdGetter;

public final class DBChannelDTOEntityInfo implements EntityInfo<DBChannelDTO> {
    public static final Property<DBChannelDTO>[] __ALL_PROPERTIES;
    public static final DBChannelDTOCursor.CursorFactory __CURSOR_FACTORY = new DBChannelDTOCursor.CursorFactory();
    public static final DBChannelDTOIdGetter __ID_GETTER = new DBChannelDTOIdGetter();
    public static final DBChannelDTOEntityInfo __INSTANCE = new DBChannelDTOEntityInfo();
    public static final Property<DBChannelDTO> additional;
    public static final Property<DBChannelDTO> auth;
    public static final Property<DBChannelDTO> categoryId;
    public static final Property<DBChannelDTO> channelId;
    public static final Property<DBChannelDTO> channelName;
    public static final Property<DBChannelDTO> channelUrl;
    public static final Property<DBChannelDTO> favorite;
    public static final Property<DBChannelDTO> icon;
    public static final Property<DBChannelDTO> language;
    public static final Property<DBChannelDTO> order;
    public static final Property<DBChannelDTO> prefix;
    public static final Property<DBChannelDTO> replayDelay;
    public static final Property<DBChannelDTO> sub;
    public static final Property<DBChannelDTO> timeShift;
    public static final Property<DBChannelDTO> type;

    /**
     * Reads the id straight from the entity through getId(); any object that is not a DBChannelDTO
     * fails the cast with ClassCastException.
     */
    public static final class DBChannelDTOIdGetter implements IdGetter {
        @Override
        public final long getId(Object entity) {
            return ((DBChannelDTO) entity).getId();
        }
    }

    /**
     * Returns the entity name as a fixed string; v() below returns the same text, so a rename must
     * change both.
     */
    @Override
    public final String h() {
        return "DBChannelDTO";
    }

    @Override
    public final int getEntityId() {
        return 7;
    }

    @Override
    public final Class<DBChannelDTO> getEntityClass() {
        return DBChannelDTO.class;
    }

    @Override
    public final CursorFactory<DBChannelDTO> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<DBChannelDTO> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final String v() {
        return "DBChannelDTO";
    }

    @Override
    public final Property<DBChannelDTO>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    static {
        // The id property gets id 1 and a second name argument, and it is kept only in this local
        // variable, so outside code reaches it solely as the first element of __ALL_PROPERTIES.
        Property<DBChannelDTO> id = new Property<>(__INSTANCE, 1, "id", "id");
        channelId = new Property<>(__INSTANCE, 2, "channelId");
        additional = new Property<>(__INSTANCE, 3, "additional");
        channelName = new Property<>(__INSTANCE, 4, "channelName");
        channelUrl = new Property<>(__INSTANCE, 5, "channelUrl");
        favorite = new Property<>(__INSTANCE, 6, "favorite");
        icon = new Property<>(__INSTANCE, 7, "icon");
        language = new Property<>(__INSTANCE, 8, "language");
        order = new Property<>(__INSTANCE, 9, "order");
        prefix = new Property<>(__INSTANCE, 10, "prefix");
        sub = new Property<>(__INSTANCE, 11, "sub");
        categoryId = new Property<>(__INSTANCE, 12, "categoryId");
        timeShift = new Property<>(__INSTANCE, 13, "timeShift");
        type = new Property<>(__INSTANCE, 14, "type");
        auth = new Property<>(__INSTANCE, 15, "auth");
        replayDelay = new Property<>(__INSTANCE, 16, "replayDelay");
        // Array order follows the property ids 1 to 16, so index i holds the property with id i +
        // 1; for example categoryId, id 12, sits at index 11 even though its field is declared
        // third.
        __ALL_PROPERTIES = new Property[]{id, channelId, additional, channelName, channelUrl, favorite, icon, language, order, prefix, sub, categoryId, timeShift, type, auth, replayDelay};
    }
}
