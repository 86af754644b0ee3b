/*
 * Converts remote series payloads into domain Series objects, singly or as a list. The list method
 * sends each element through asDomainModel.
 */
package com.cyleto.data.remote.model.vod.series;


import com.cyleto.domain.model.vod.series.Series;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RemoteSeriesKt {
    public static final List<Series> asDomainListModel(List<RemoteSeries> list) {
        // Presized to the input's size, so the loop never grows the list.
        ArrayList<Series> seriesList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RemoteSeries> iterator = list.iterator();
        while (iterator.hasNext()) {
            RemoteSeries remoteSeries = iterator.next();
            seriesList.add(asDomainModel(remoteSeries));
        }
        return seriesList;
    }

    public static final Series asDomainModel(RemoteSeries remoteSeries) {
        // The season value is passed through unconverted, and the final constructor argument is
        // always null, so the resulting Series does not carry that value from the payload.
        return new Series(remoteSeries.getSeason(), remoteSeries.getDescription(), remoteSeries.getFavorite(), remoteSeries.getGenre(), remoteSeries.getId(), remoteSeries.getName(), remoteSeries.getCover(), remoteSeries.getTrailer(), remoteSeries.getPoster(), remoteSeries.getThumbnail(), null);
    }
}
