/*
 * ObjectBox entity recording a channel's position: its channel id, category id, an optional
 * subcategory id and an order value, plus a store-assigned id. Only id can change after
 * construction, through setId. equals and hashCode use all five fields, and a null subcategory
 * counts as 0 in the hash.
 */
package com.cyleto.data.db.objectbox.model.live;

import io.objectbox.annotation.Entity;

import uf.e_2;
import uf.i_2;

@Entity
public final class DBChannelOrderDTO {

    private long id;

    private final int channelId;

    private final int categoryId;

    /**
     * Boxed so it may be null; equals and hashCode both handle the null case.
     */
    private final Integer subCategoryId;

    private final int order;

    public int getCategoryId() {
        return categoryId;
    }

    public int getChannelId() {
        return channelId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public DBChannelOrderDTO(long id, int channelId, int categoryId, Integer subCategoryId, int order) {
        this.id = id;
        this.channelId = channelId;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.order = order;
    }

    // Bit 0 of mask replaces id with its default value.
    public DBChannelOrderDTO(long id, int channelId, int catId, Integer subId, int order, int mask, e_2 marker) {
        // The other arguments pass through unchanged. For example, mask 1 gives id 0 whatever id
        // was passed. The marker argument is not read.
        this((mask & 1) != 0 ? 0 : id, channelId, catId, subId, order);
    }

    @Override
    public String toString() {
        return "DBChannelOrderDTO(id=" + this.id + ", channelId=" + this.channelId + ", categoryId=" + this.categoryId + ", subCategoryId=" + this.subCategoryId + ", order=" + this.order + ')';
    }

    /**
     * Example: id 2, channelId 5, categoryId 7, subCategoryId null, order 1 gives
     * ((2*31+5)*31+7)*31 = 64604, plus 0 for the null, times 31 = 2002724, plus 1 = 2002725.
     */
    @Override
    public int hashCode() {
        long id = this.id;
        int result = ((((((int) (id ^ (id >>> 32))) * 31) + this.channelId) * 31) + this.categoryId) * 31;
        Integer subCategoryId = this.subCategoryId;
        return ((result + (subCategoryId == null ? 0 : subCategoryId.hashCode())) * 31) + this.order;
    }

    /**
     * Primitive fields are compared with == and subCategoryId through i_2.a, returning false at
     * the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DBChannelOrderDTO)) {
            return false;
        }
        DBChannelOrderDTO other = (DBChannelOrderDTO) obj;
        if (this.id != other.id) {
            return false;
        }
        if (this.channelId != other.channelId) {
            return false;
        }
        if (this.categoryId != other.categoryId) {
            return false;
        }
        if (!i_2.a(this.subCategoryId, other.subCategoryId)) {
            return false;
        }
        return this.order == other.order;
    }
}
