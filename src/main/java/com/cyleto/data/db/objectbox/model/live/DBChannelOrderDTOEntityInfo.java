/*
 * Describes the DBChannelOrderDTO entity through one shared instance, which returns its name,
 * entity id 8, the class, a cursor factory, an id getter and five properties.
 * DBChannelOrderDTOCursor reads __ID_GETTER and the property fields from here. Its hard-coded
 * indexes 2 to 5 must stay equal to the ids assigned in the static block.
 */
package com.cyleto.data.db.objectbox.model.live;

import objectbox.EntityInfo;
import objectbox.Property;

import com.cyleto.data.db.objectbox.model.live.CursorFactory;
import objectboxinternal.IdGetter;

public final class DBChannelOrderDTOEntityInfo implements EntityInfo<DBChannelOrderDTO> {
    public static final Property<DBChannelOrderDTO>[] __ALL_PROPERTIES;
    public static final DBChannelOrderDTOCursor.DBChannelOrderDTOCursorFactory __CURSOR_FACTORY = new DBChannelOrderDTOCursor.DBChannelOrderDTOCursorFactory();
    public static final DBChannelOrderDTOIdGetter __ID_GETTER = new DBChannelOrderDTOIdGetter();
    public static final DBChannelOrderDTOEntityInfo __INSTANCE = new DBChannelOrderDTOEntityInfo();
    public static final Property<DBChannelOrderDTO> categoryId;
    public static final Property<DBChannelOrderDTO> channelId;
    public static final Property<DBChannelOrderDTO> order;
    public static final Property<DBChannelOrderDTO> subCategoryId;

    /**
     * Reads the id through getId(); any object that is not a DBChannelOrderDTO fails the cast.
     */
    public static final class DBChannelOrderDTOIdGetter implements IdGetter {
        @Override
        public final long getId(Object object) {
            return ((DBChannelOrderDTO) object).getId();
        }
    }

    /**
     * Returns the entity name; v() returns the same string, so the two must change together.
     */
    @Override
    public final String h() {
        return "DBChannelOrderDTO";
    }

    @Override
    public final int getEntityId() {
        return 8;
    }

    @Override
    public final Class<DBChannelOrderDTO> getEntityClass() {
        return DBChannelOrderDTO.class;
    }

    @Override
    public final CursorFactory<DBChannelOrderDTO> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<DBChannelOrderDTO> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final String v() {
        return "DBChannelOrderDTO";
    }

    @Override
    public final Property<DBChannelOrderDTO>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    static {
        // The id property (id 1) is held only locally and is reached through __ALL_PROPERTIES[0];
        // the other properties take ids 2 to 5 in array order.
        Property<DBChannelOrderDTO> id = new Property<>(__INSTANCE, 1, "id", "id");
        channelId = new Property<>(__INSTANCE, 2, "channelId");
        categoryId = new Property<>(__INSTANCE, 3, "categoryId");
        subCategoryId = new Property<>(__INSTANCE, 4, "subCategoryId");
        order = new Property<>(__INSTANCE, 5, "order");
        __ALL_PROPERTIES = new Property[]{id, channelId, categoryId, subCategoryId, order};
    }
}
