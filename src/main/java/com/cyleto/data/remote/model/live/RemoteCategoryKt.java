/*
 * Maps remote category payloads into domain Category objects, either singly or as a list. The list
 * method sends each element through the single-item mapper, so both paths build identical objects.
 */
package com.cyleto.data.remote.model.live;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.Category;

public final class RemoteCategoryKt {
    public static final Category asDomainModel(RemoteCategory remoteCategory) {
        // Arguments are positional, so reordering these getters would silently swap fields of
        // matching type.
        return new Category(remoteCategory.getCountStreamOn(), remoteCategory.getCountTimeShiftOn(), remoteCategory.getDownload(), remoteCategory.getIcon(), remoteCategory.getIcon2(), remoteCategory.getId(), remoteCategory.getName(), remoteCategory.getSub());
    }

    public static final List<Category> asDomainModelList(List<RemoteCategory> list) {
        // Capacity is the input's size, because collectionSizeOrDefault uses its default of 10
        // only for iterables that are not collections.
        ArrayList<Category> categories = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RemoteCategory> iterator = list.iterator();
        while (iterator.hasNext()) {
            RemoteCategory remoteCategory = iterator.next();
            categories.add(asDomainModel(remoteCategory));
        }
        // Input order is kept, and an empty input gives an empty list.
        return categories;
    }
}
