/*
 * Converts remote VOD home entries into PackagedCategoryItem objects built from link and name. The
 * movie and series response mappers call the list method for their home sections.
 */
package com.cyleto.data.remote.model.vod;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vod.PackagedCategoryItem;

public final class RemoteVodHomeKt {
    public static final PackagedCategoryItem asDomainModel(RemoteVodHome remoteVodHome) {
        return new PackagedCategoryItem(remoteVodHome.getLink(), remoteVodHome.getName());
    }

    public static final List<PackagedCategoryItem> asDomainModelList(List<RemoteVodHome> list) {
        // Presized to the input's size, since the fallback of 10 applies only to iterables that
        // are not collections.
        ArrayList<PackagedCategoryItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RemoteVodHome> iterator = list.iterator();
        while (iterator.hasNext()) {
            RemoteVodHome remoteVodHome = iterator.next();
            items.add(asDomainModel(remoteVodHome));
        }
        // Items keep the payload's order, and an empty input gives an empty list.
        return items;
    }
}
