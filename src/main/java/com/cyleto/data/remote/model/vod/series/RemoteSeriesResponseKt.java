/*
 * Builds a SeriesResponse by converting home entries through RemoteVodHomeKt, while passing the
 * series list through as is.
 */
package com.cyleto.data.remote.model.vod.series;

import com.cyleto.data.remote.model.vod.RemoteVodHomeKt;

import series.response.SeriesResponse;

public final class RemoteSeriesResponseKt {
    public static final SeriesResponse asDomainModel(RemoteSeriesResponse remoteSeriesResponse) {
        return new SeriesResponse(RemoteVodHomeKt.asDomainModelList(remoteSeriesResponse.getSeriesHome()), remoteSeriesResponse.getSeriesList());
    }
}
