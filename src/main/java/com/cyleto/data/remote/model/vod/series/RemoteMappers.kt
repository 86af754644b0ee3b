/*
 * Each extension only forwards to the static asDomainModel of the matching Kt class, so the
 * mapping rules live there.
 */
package com.cyleto.data.remote.model.vod.series

import series.response.SeasonsResponse
import series.response.SeriesListResponse

/** Kotlin callers' forms of the Java mappers in RemoteSeriesListResponseKt and RemoteSeasonResponseKt. */
fun RemoteSeriesListResponse.asDomainModel(): SeriesListResponse = RemoteSeriesListResponseKt.asDomainModel(this)

fun RemoteSeasonResponse.asDomainModel(): SeasonsResponse = RemoteSeasonResponseKt.asDomainModel(this)
