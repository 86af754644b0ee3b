/*
 * Builds a MovieListResponse by copying the paging fields count, id, limit, name and next, and
 * converting the content list through RemoteMovieKt.
 */
package com.cyleto.data.remote.model.vod.movie;

import com.cyleto.domain.model.vod.movie.MovieListResponse;

public final class RemoteMovieListResponseKt {
    public static final MovieListResponse asDomainModel(RemoteMovieListResponse remoteMovieListResponse) {
        return new MovieListResponse(remoteMovieListResponse.getCount(), remoteMovieListResponse.getId(), remoteMovieListResponse.getLimit(), remoteMovieListResponse.getName(), remoteMovieListResponse.getNext(), RemoteMovieKt.asDomainListModel(remoteMovieListResponse.getContent()));
    }
}
