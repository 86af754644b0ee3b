/*
 * Turns the nested season payload into a SeasonsResponse. Each inner episode list becomes a Season
 * whose index is its position in the payload, and each episode goes through RemoteEpisodeKt.
 * asDomainNestedListModel builds the same nesting without Season wrappers.
 */
package com.cyleto.data.remote.model.vod.series;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import series.response.Episode;
import series.response.Season;
import series.response.SeasonsResponse;

public final class RemoteSeasonResponseKt {
    /**
     * Converts one season's episodes in payload order, through the shared episode mapper.
     */
    private static final List<Episode> asDomainListModel(List<RemoteEpisode> list) {
        ArrayList<Episode> episodes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<RemoteEpisode> iterator = list.iterator();
        while (iterator.hasNext()) {
            RemoteEpisode remoteEpisode = iterator.next();
            episodes.add(RemoteEpisodeKt.asDomainModel(remoteEpisode));
        }
        return episodes;
    }

    public static final SeasonsResponse asDomainModel(RemoteSeasonResponse remoteSeasonResponse) {
        List<List<RemoteEpisode>> remoteSeasons = remoteSeasonResponse.getSeasons();
        // Presized to the number of seasons, so adding Season objects never triggers a resize.
        ArrayList<Season> seasons = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(remoteSeasons, 10));
        // Each season is numbered by its position in the response.
        int index = 0;
        for (List<RemoteEpisode> list : remoteSeasons) {
            // With three inner lists, the seasons get indexes 0, 1 and 2, so numbering starts at
            // zero. An empty inner list still yields a Season with no episodes.
            seasons.add(new Season(asDomainListModel(list), index));
            index++;
        }
        // An empty season array gives a SeasonsResponse with an empty list.
        return new SeasonsResponse(seasons);
    }

    /**
     * Returns plain nested episode lists with no Season objects or indexes, keeping both the outer
     * and inner order.
     */
    private static final List<List<Episode>> asDomainNestedListModel(List<? extends List<RemoteEpisode>> list) {
        ArrayList<List<Episode>> seasons = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends List<RemoteEpisode>> iterator = list.iterator();
        while (iterator.hasNext()) {
            List<RemoteEpisode> remoteSeason = iterator.next();
            seasons.add(asDomainListModel(remoteSeason));
        }
        return seasons;
    }
}
