/*
 * Holds the season payload that Gson deserializes: a list of seasons, each one a list of episodes.
 */
package com.cyleto.data.remote.model.vod.series;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RemoteSeasonResponse {
    /**
     * Gson fills this field from the JSON key "season", which holds an array of episode arrays.
     */
    @SerializedName("season")
    private final List<List<RemoteEpisode>> seasons;

    public RemoteSeasonResponse(List<? extends List<RemoteEpisode>> list) {
        // This unchecked cast only narrows the wildcard type and keeps the caller's list object.
        this.seasons = (List<List<RemoteEpisode>>) (List<?>) list;
    }

    public final List<List<RemoteEpisode>> getSeasons() {
        return this.seasons;
    }
}
