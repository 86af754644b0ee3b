/*
 * Builds ResponseDetails by converting home entries through RemoteVodHomeKt, while passing the
 * movie list through without conversion.
 */
package com.cyleto.data.remote.model.vod.movie;

import com.cyleto.data.remote.model.vod.RemoteVodHomeKt;

import movie.response.ResponseDetails;

public final class RemoteMovieResponseKt {
    public static final ResponseDetails asDomainModel(RemoteMovieResponse remoteMovieResponse) {
        return new ResponseDetails(RemoteVodHomeKt.asDomainModelList(remoteMovieResponse.getMovieHome()), remoteMovieResponse.getMovieList());
    }
}
