/*
 * ObjectBox entity for one live channel: a store id, a channel id, text fields such as name, URL
 * and icon, and several numbers including order, category and replay delay. Most fields are final;
 * id can be changed through setId, which DBChannelDTOCursor calls after writing the entity. equals
 * and hashCode cover every field including id, so two records that differ only in id are not
 * equal.
 */
package com.cyleto.data.db.objectbox.model.live;

import io.objectbox.annotation.Entity;

import uf.e_2;
import uf.i_2;

@Entity
public final class DBChannelDTO {

    /**
     * Zero marks an entity the store has not yet given an id; the cursor writes the assigned id
     * back here.
     */
    private long id;

    private final int channelId;

    private final String additional;

    private final String channelName;

    private final String channelUrl;

    /**
     * Not final, unlike the other data fields, but it has no setter, so only the constructors set
     * it.
     */
    private boolean favorite;

    private final String icon;

    private final int language;

    private final int order;

    private final String prefix;

    private final int sub;

    private final int categoryId;

    private final String timeShift;

    private final String type;

    private final int auth;

    private final long replayDelay;

    public String getAdditional() {
        return additional;
    }

    public int getAuth() {
        return auth;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLanguage() {
        return language;
    }

    public int getOrder() {
        return order;
    }

    public String getPrefix() {
        return prefix;
    }

    public long getReplayDelay() {
        return replayDelay;
    }

    public int getSub() {
        return sub;
    }

    public String getTimeShift() {
        return timeShift;
    }

    public String getType() {
        return type;
    }

    /**
     * Sets every field to zero, false or an empty string, so none of the string fields is null.
     */
    public DBChannelDTO() {
        this(
            0, 0, "", "", "",  false,
            "", 0, 0, "", 0,0,"",
            "", 0,0
        );
    }

    /**
     * Parameters follow the field declaration order exactly, which the mask constructor and
     * toString also follow.
     */
    public DBChannelDTO(long id, int channelId, String additional, String channelName, String channelUrl, boolean isFavorite,
                        String icon, int language, int order, String prefix, int sub, int categoryId, String timeShift,
                        String type, int auth, long replayDelay) {
        this.id = id;
        this.channelId = channelId;
        this.additional = additional;
        this.channelName = channelName;
        this.channelUrl = channelUrl;
        this.favorite = isFavorite;
        this.icon = icon;
        this.language = language;
        this.order = order;
        this.prefix = prefix;
        this.sub = sub;
        this.categoryId = categoryId;
        this.timeShift = timeShift;
        this.type = type;
        this.auth = auth;
        this.replayDelay = replayDelay;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public DBChannelDTO(long id, int channelId, String additional, String channelName, String channelUrl, boolean favorite, String icon, int language, int order, String prefix, int sub, int categoryId, String timeShift, String type, int auth, 
        long replayDelay, 
        int mask, e_2 marker) {
        // Example: mask 5 (bits 1 and 4) resets id to 0 and additional to "" and keeps every other
        // argument; mask 32768 resets only replayDelay to 0L. The marker argument is not read.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : channelId, (mask & 4) != 0 ? "" : additional, (mask & 8) != 0 ? "" : channelName, (mask & 16) != 0 ? "" : channelUrl,  (mask & 32) != 0 ? false : favorite, (mask & 64) != 0 ? "" : icon, (mask & 128) != 0 ? 0 : language, (mask & 256) != 0 ? 0 : order, (mask & 512) != 0 ? "" : prefix, (mask & 1024) != 0 ? 0 : sub,
	    (mask & 2048) != 0 ? 0 : categoryId, (mask & 4096) != 0 ? "" : timeShift, (mask & 8192) != 0 ? "" : type, (mask & 16384) != 0 ? 0 : auth, (mask & 32768) != 0 ? 0L : replayDelay);
    }

    /**
     * Lists every field as name=value in declaration order.
     */
    @Override
    public String toString() {
        return "DBChannelDTO(id=" + this.id + ", channelId=" + this.channelId + ", additional=" + this.additional + ", channelName=" + this.channelName + ", channelUrl=" + this.channelUrl + ", favorite=" + this.favorite + ", icon=" + this.icon + ", language=" + this.language + ", order=" + this.order + ", prefix=" + this.prefix + ", sub=" + this.sub + ", categoryId=" + this.categoryId + ", timeShift=" + this.timeShift + ", type=" + this.type + ", auth=" + this.auth + ", replayDelay=" + this.replayDelay + ')';
    }

    /**
     * Folds all fields in declaration order with multiplier 31. Each long becomes an int by XOR of
     * its high and low 32 bits, favorite counts as 1 or 0, and strings use their own hashCode.
     * Example: id 5 gives (int)(5 ^ 0) = 5 as the starting value.
     */
    @Override
    public int hashCode() {
        long id = this.id;
        int result = ((((((((((((((((((((((((((((((int) (id ^ (id >>> 32))) * 31) + this.channelId) * 31) + this.additional.hashCode()) * 31) + this.channelName.hashCode()) * 31) + this.channelUrl.hashCode()) * 31) + (this.favorite ? 1 : 0)) * 31) + this.icon.hashCode()) * 31) + this.language) * 31) + this.order) * 31) + this.prefix.hashCode()) * 31) + this.sub) * 31) + this.categoryId) * 31) + this.timeShift.hashCode()) * 31) + this.type.hashCode()) * 31) + this.auth) * 31;
        long replayDelay = this.replayDelay;
        return result + ((int) (replayDelay ^ (replayDelay >>> 32)));
    }

    /**
     * Compares fields in declaration order and returns false at the first difference. Strings are
     * compared through i_2.a; ints, the boolean and the longs use ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DBChannelDTO)) {
            return false;
        }
        DBChannelDTO other = (DBChannelDTO) obj;
        if (this.id != other.id) {
            return false;
        }
        if (this.channelId != other.channelId) {
            return false;
        }
        if (!i_2.a(this.additional, other.additional)) {
            return false;
        }
        if (!i_2.a(this.channelName, other.channelName)) {
            return false;
        }
        if (!i_2.a(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (this.favorite != other.favorite) {
            return false;
        }
        if (!i_2.a(this.icon, other.icon)) {
            return false;
        }
        if (this.language != other.language) {
            return false;
        }
        if (this.order != other.order) {
            return false;
        }
        if (!i_2.a(this.prefix, other.prefix)) {
            return false;
        }
        if (this.sub != other.sub) {
            return false;
        }
        if (this.categoryId != other.categoryId) {
            return false;
        }
        if (!i_2.a(this.timeShift, other.timeShift)) {
            return false;
        }
        if (!i_2.a(this.type, other.type)) {
            return false;
        }
        if (this.auth != other.auth) {
            return false;
        }
        return this.replayDelay == other.replayDelay;
    }
}
