/*
 * Moves DBChannelOrderDTO objects to and from the store. The factory builds a cursor bound to
 * DBChannelOrderDTOEntityInfo.__INSTANCE, f reads an entity's id, and k writes every property and
 * copies the returned id back into the entity. The property indexes are fixed numbers that must
 * match the ids given in DBChannelOrderDTOEntityInfo.
 */
package com.cyleto.data.db.objectbox.model.live;

import objectbox.Property;

import com.cyleto.data.db.objectbox.model.live.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class DBChannelOrderDTOCursor extends Cursor {
    public static final DBChannelOrderDTOEntityInfo.DBChannelOrderDTOIdGetter idGetter;
    public static final int categoryIdIndex;
    public static final int channelIdIndex;
    public static final int orderIndex;
    public static final int subCategoryIdIndex;

    static {
        // Each property field is read into a local only to force DBChannelOrderDTOEntityInfo to
        // initialize; the index assigned next equals that property's id (channelId 2 through order
        // 5), so changing an id there means changing it here too.
        idGetter = DBChannelOrderDTOEntityInfo.__ID_GETTER;
        Property<DBChannelOrderDTO> property = DBChannelOrderDTOEntityInfo.channelId;
        channelIdIndex = 2;
        property = DBChannelOrderDTOEntityInfo.categoryId;
        categoryIdIndex = 3;
        property = DBChannelOrderDTOEntityInfo.subCategoryId;
        subCategoryIdIndex = 4;
        property = DBChannelOrderDTOEntityInfo.order;
        orderIndex = 5;
    }

    public DBChannelOrderDTOCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, DBChannelOrderDTOEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long f(Object entity) {
        DBChannelOrderDTO dto = (DBChannelOrderDTO) entity;
        // getClass() is called only so that a null idGetter throws before the id is read.
        idGetter.getClass();
        return dto.getId();
    }

    // Writes all properties in one native call; a null subCategoryId is left out. Returns the stored id.
    @Override
    public final long k(Object entity) {
        boolean hasSubCategoryId;
        DBChannelOrderDTO dto = (DBChannelOrderDTO) entity;
        Integer subCategoryId = dto.getSubCategoryId();
        if (subCategoryId != null) {
            hasSubCategoryId = true;
        } else {
            hasSubCategoryId = false;
        }
        // With subCategoryId null, both its index and its value go in as 0; with subCategoryId 12,
        // the pair becomes (4, 12).
        long collect004000 = collect004000(this.g, dto.getId(), 3, channelIdIndex, dto.getChannelId(), categoryIdIndex, dto.getCategoryId(), hasSubCategoryId ? subCategoryIdIndex : 0, hasSubCategoryId ? (long) subCategoryId.intValue() : 0, orderIndex, dto.getOrder());
        // Copies the returned id into the entity so its id matches the stored record.
        dto.setId(collect004000);
        return collect004000;
    }

    public static final class DBChannelOrderDTOCursorFactory implements CursorFactory<DBChannelOrderDTO> {
        @Override
        public final Cursor<DBChannelOrderDTO> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new DBChannelOrderDTOCursor(transaction, cursorHandle, boxStore);
        }
    }
}
