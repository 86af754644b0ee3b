/*
 * Converts a remote episode into a domain Episode: number and link are copied, subtitles are
 * converted, and the last two longs are fixed at 0L and 1L.
 */
package com.cyleto.data.remote.model.vod.series;

import com.cyleto.data.remote.model.vod.RemoteSubtitleKt;

import series.response.Episode;

public final class RemoteEpisodeKt {
    public static final Episode asDomainModel(RemoteEpisode remoteEpisode) {
        return new Episode(remoteEpisode.getEpisode(), remoteEpisode.getLink(), RemoteSubtitleKt.asDomainModelList(remoteEpisode.getSubtitle()), 0L, 1L);
    }
}
