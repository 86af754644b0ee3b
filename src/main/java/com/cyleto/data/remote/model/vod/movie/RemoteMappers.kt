package com.cyleto.data.remote.model.vod.movie

import com.cyleto.domain.model.vod.movie.MovieListResponse

/** Kotlin callers' form of the Java mapper in RemoteMovieListResponseKt. */
fun RemoteMovieListResponse.asDomainModel(): MovieListResponse = RemoteMovieListResponseKt.asDomainModel(this)
