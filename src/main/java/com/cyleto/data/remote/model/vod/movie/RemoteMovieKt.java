/*
 * Converts remote movie payloads into domain Movie objects, singly or as a list. Each movie's
 * nested subtitle list goes through RemoteSubtitleKt, and the list method sends every element
 * through asDomainModel.
 */
package com.cyleto.data.remote.model.vod.movie;


import com.cyleto.data.remote.model.vod.RemoteSubtitleKt;
import com.cyleto.domain.model.vod.movie.Movie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RemoteMovieKt {
    public static final List<Movie> asDomainListModel(List<RemoteMovie> list) {
        // Presized to the input's size, so adding movies never resizes the list.
        ArrayList<Movie> movies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RemoteMovie> iterator = list.iterator();
        while (iterator.hasNext()) {
            RemoteMovie remoteMovie = iterator.next();
            movies.add(asDomainModel(remoteMovie));
        }
        return movies;
    }

    public static final Movie asDomainModel(RemoteMovie remoteMovie) {
        // The last two long arguments are always 0L rather than payload values, and the subtitle
        // list is converted before the scalar fields are copied.
        return new Movie(RemoteSubtitleKt.asDomainModelList(remoteMovie.getSubtitle()), remoteMovie.getUrl(), remoteMovie.getDescription(), remoteMovie.getFavorite(), remoteMovie.getGenre(), remoteMovie.getId(), remoteMovie.getName(), remoteMovie.getCover(), remoteMovie.getTrailer(), remoteMovie.getPoster(), remoteMovie.getThumbnail(), 0L, 0L);
    }
}
