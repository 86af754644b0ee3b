/*
 * Maps remote filter payloads into domain Filter objects carrying only id and name. The list
 * method converts element by element through the single-item mapper.
 */
package com.cyleto.data.remote.model.vod;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vod.Filter;

public final class RemoteFilterKt {
    public static final Filter asDomainModel(RemoteFilter remoteFilter) {
        return new Filter(remoteFilter.getId(), remoteFilter.getName());
    }

    public static final List<Filter> asDomainModelList(List<RemoteFilter> list) {
        // Presized to the input's size, so the list never grows during the loop.
        ArrayList<Filter> filters = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RemoteFilter> iterator = list.iterator();
        while (iterator.hasNext()) {
            RemoteFilter remoteFilter = iterator.next();
            filters.add(asDomainModel(remoteFilter));
        }
        // Order follows the input, and an empty input gives an empty list.
        return filters;
    }
}
