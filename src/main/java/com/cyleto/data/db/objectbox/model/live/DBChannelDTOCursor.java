/*
 * ObjectBox cursor that writes a DBChannelDTO into the store. k passes the entity's properties,
 * keyed by property id, through three native collect calls, then stores the id returned by the
 * last call back on the entity. f reads an entity's id, and CursorFactory creates cursors for a
 * transaction.
 */
package com.cyleto.data.db.objectbox.model.live;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class DBChannelDTOCursor extends Cursor<DBChannelDTO> {
    public static final DBChannelDTOEntityInfo.DBChannelDTOIdGetter ENTITY_INFO = DBChannelDTOEntityInfo.__ID_GETTER;

    // ObjectBox property ids of the DBChannelDTO fields
    public static final int PROP_CHANNEL_ID = 2;

    public static final int PROP_ADDITIONAL = 3;

    public static final int PROP_CHANNEL_NAME = 4;

    public static final int PROP_CHANNEL_URL = 5;

    public static final int PROP_FAVORITE = 6;

    public static final int PROP_ICON = 7;

    public static final int PROP_LANGUAGE = 8;

    public static final int PROP_ORDER = 9;

    public static final int PROP_PREFIX = 10;

    public static final int PROP_SUB = 11;

    public static final int PROP_CATEGORY_ID = 12;

    public static final int PROP_TIME_SHIFT = 13;

    public static final int PROP_TYPE = 14;

    public static final int PROP_AUTH = 15;

    public static final int PROP_REPLAY_DELAY = 16;


    @Override
    public final long f(DBChannelDTO entity) {
    // The getClass call only makes a null id getter fail; the id itself comes from the entity.
    ENTITY_INFO.getClass();
    return entity.getId();
}



public DBChannelDTOCursor(Transaction transaction, long cursor, BoxStore boxStore) {
    super(transaction, cursor, DBChannelDTOEntityInfo.__INSTANCE, boxStore);
}

@Override
public final long k(DBChannelDTO entity) {
    String additional = entity.getAdditional();
    // A null string goes in with property id 0, which marks its slot as unused; a non-null string
    // carries its own property id.
    int additionalProp = additional != null ? PROP_ADDITIONAL : 0;
    String channelName = entity.getChannelName();
    int channelNameProp = channelName != null ? PROP_CHANNEL_NAME : 0;
    String channelUrl = entity.getChannelUrl();
    int channelUrlProp = channelUrl != null ? PROP_CHANNEL_URL : 0;
    String icon = entity.getIcon();
    int iconProp = icon != null ? PROP_ICON : 0;
    // The first call starts the write (flag 1) with four string slots. The second adds the
    // remaining strings and the long and int values. The third passes the current id with flag 2,
    // finishes the write and returns the stored id.
    Cursor.collect400000(this.g, 0L, 1, additionalProp, additional, channelNameProp, channelName, channelUrlProp, channelUrl, iconProp, icon);
    String prefix = entity.getPrefix();
    int prefixProp = prefix != null ? PROP_PREFIX : 0;
    String timeShift = entity.getTimeShift();
    int timeShiftProp = timeShift != null ? PROP_TIME_SHIFT : 0;
    String type = entity.getType();
    // Slots this entity does not use are filled with property id 0 and zero or null values.
    Cursor.collect313311(
        this.g, 0, 0, prefixProp, prefix, timeShiftProp, timeShift, type != null ? PROP_TYPE : 0, type, 0,
            null, PROP_REPLAY_DELAY, entity.getReplayDelay(), PROP_CHANNEL_ID,
        entity.getChannelId(), PROP_LANGUAGE, entity.getLanguage(), PROP_ORDER,
        entity.getOrder(), PROP_SUB, entity.getSub(), PROP_CATEGORY_ID,
        entity.getCategoryId(), 0, 0.0f, 0, 0.0d);
    long collect004000 = Cursor.collect004000(this.g, entity.getId(), 2, PROP_AUTH,
        entity.getAuth(), PROP_FAVORITE, entity.isFavorite() ? 1L : 0L, 0,
            0L, 0, 0L);
    // For a new entity with id 0 the store returns a fresh id, and setting it keeps the object and
    // the stored record in step.
    entity.setId(collect004000);
    return collect004000;
}

/**
 * Creates a DBChannelDTOCursor for a given transaction, native cursor handle and store.
 */
public static final class CursorFactory implements df.a_2<DBChannelDTO> {
    @Override
    public final Cursor<DBChannelDTO> a(Transaction transaction, long cursor, BoxStore boxStore) {
        return new DBChannelDTOCursor(transaction, cursor, boxStore);
    }
}
}
