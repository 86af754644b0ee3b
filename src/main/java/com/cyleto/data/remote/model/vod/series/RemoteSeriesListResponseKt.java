/*
 * Builds a SeriesListResponse by copying the paging fields count, id, limit, name and next, and
 * converting the content through RemoteSeriesKt.
 */
package com.cyleto.data.remote.model.vod.series;

import series.response.SeriesListResponse;

public final class RemoteSeriesListResponseKt {
    public static final SeriesListResponse asDomainModel(RemoteSeriesListResponse remoteSeriesListResponse) {
        return new SeriesListResponse(remoteSeriesListResponse.getCount(), remoteSeriesListResponse.getId(), remoteSeriesListResponse.getLimit(), remoteSeriesListResponse.getName(), remoteSeriesListResponse.getNext(), RemoteSeriesKt.asDomainListModel(remoteSeriesListResponse.getContent()));
    }
}
