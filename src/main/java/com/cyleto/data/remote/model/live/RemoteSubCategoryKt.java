/*
 * Maps remote sub-category payloads into domain SubCategory objects holding flag, id and language
 * name. The list method sends each element through the single-item mapper.
 */
package com.cyleto.data.remote.model.live;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.SubCategory;

public final class RemoteSubCategoryKt {
    public static final SubCategory asDomainModel(RemoteSubCategory remoteSubCategory) {
        return new SubCategory(remoteSubCategory.getFlag(), remoteSubCategory.getId(), remoteSubCategory.getLanguageName());
    }

    public static final List<SubCategory> asDomainModelList(List<RemoteSubCategory> list) {
        // Presized to the input's size, since a List is always a collection and never falls back
        // to the default of 10.
        ArrayList<SubCategory> subCategories = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RemoteSubCategory> iterator = list.iterator();
        while (iterator.hasNext()) {
            RemoteSubCategory remoteSubCategory = iterator.next();
            subCategories.add(asDomainModel(remoteSubCategory));
        }
        // Element order matches the input; an empty input yields an empty list.
        return subCategories;
    }
}
