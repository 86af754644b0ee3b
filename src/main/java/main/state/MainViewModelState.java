/*
 * Immutable state for the main screen. It holds the main, movie and series responses, the current
 * ResponseState and two flags that say whether the movie and series requests should still be sent.
 * Updates make a new instance through copy, whose bit mask picks which fields come from the old
 * state. equals, hashCode and toString all cover the same six fields. The no-argument constructor
 * builds the starting state, with empty responses and Idle.
 */
package main.state;


import series.response.SeriesResponse;

import app.model.ResendRequest;

import movie.response.ResponseDetails;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModelState {
    public final ResendRequest mainResponse;
    public final ResponseDetails movieResponse;
    public final SeriesResponse seriesResponse;
    public final ResponseState responseState;
    public final boolean shouldSendMoviesRequest;
    public final boolean shouldSendSeriesRequest;

    /**
     * Bits 1, 2, 4, 8, 16 and 32 match the six fields in declaration order, and a set bit takes
     * that field from the existing state instead of from the argument. For example, mask 59 (63
     * minus 4) keeps every field except seriesResponse, which comes from the argument.
     */
    public static MainViewModelState copy(MainViewModelState mainViewModelState, ResendRequest resendRequest, ResponseDetails responseDetails, SeriesResponse seriesResponse, ResponseState responseState, boolean shouldSendMoviesRequest, boolean shouldSendSeriesRequest, int mask) {
        if ((mask & 1) != 0) {
            resendRequest = mainViewModelState.mainResponse;
        }
        if ((mask & 2) != 0) {
            responseDetails = mainViewModelState.movieResponse;
        }
        if ((mask & 4) != 0) {
            seriesResponse = mainViewModelState.seriesResponse;
        }
        if ((mask & 8) != 0) {
            responseState = mainViewModelState.responseState;
        }
        if ((mask & 16) != 0) {
            shouldSendMoviesRequest = mainViewModelState.shouldSendMoviesRequest;
        }
        if ((mask & 32) != 0) {
            shouldSendSeriesRequest = mainViewModelState.shouldSendSeriesRequest;
        }
        // These checks run after the mask has filled in fields, so a null argument is fine when
        // its bit is set. A null still left at this point throws.
        Intrinsics.checkNotNullParameter(resendRequest, "mainResponse");
        Intrinsics.checkNotNullParameter(responseDetails, "movieResponse");
        Intrinsics.checkNotNullParameter(seriesResponse, "seriesResponse");
        Intrinsics.checkNotNullParameter(responseState, "responseState");
        return new MainViewModelState(resendRequest, responseDetails, seriesResponse, responseState, shouldSendMoviesRequest, shouldSendSeriesRequest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another MainViewModelState can be equal. The fields are then compared one at a
        // time, and the first mismatch returns false.
        if (!(obj instanceof MainViewModelState)) {
            return false;
        }
        MainViewModelState mainViewModelState = (MainViewModelState) obj;
        if (!Intrinsics.areEqual(this.mainResponse, mainViewModelState.mainResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movieResponse, mainViewModelState.movieResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesResponse, mainViewModelState.seriesResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseState, mainViewModelState.responseState)) {
            return false;
        }
        if (this.shouldSendMoviesRequest != mainViewModelState.shouldSendMoviesRequest) {
            return false;
        }
        return this.shouldSendSeriesRequest == mainViewModelState.shouldSendSeriesRequest;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, with each boolean counting as
        // 1 or 0. The last two steps turn h into (h*31 + movies)*31 + series. The hashes are
        // called directly, which works only because the constructor rejects nulls.
        int stateHash = this.responseState.hashCode();
        int seriesHash = this.seriesResponse.hashCode();
        int movieHash = this.movieResponse.hashCode();
        return ((((stateHash + ((seriesHash + ((movieHash + (this.mainResponse.hashCode() * 31)) * 31)) * 31)) * 31) + (this.shouldSendMoviesRequest ? 1 : 0)) * 31) + (this.shouldSendSeriesRequest ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MainViewModelState(mainResponse=");
        sb.append(this.mainResponse);
        sb.append(", movieResponse=");
        sb.append(this.movieResponse);
        sb.append(", seriesResponse=");
        sb.append(this.seriesResponse);
        sb.append(", responseState=");
        sb.append(this.responseState);
        sb.append(", shouldSendMoviesRequest=");
        sb.append(this.shouldSendMoviesRequest);
        sb.append(", shouldSendSeriesRequest=");
        sb.append(this.shouldSendSeriesRequest);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Goes through the marker constructor. That gives an all-null ResendRequest, empty movie and
     * series responses, Idle, and both send flags true, so a fresh state asks for both requests.
     */
    public MainViewModelState() {
        this(null, null, null, null, false, false, 63, null);
    }

    /**
     * The four object fields must not be null, because hashCode calls their hashCode directly. The
     * two booleans need no check.
     */
    public MainViewModelState(ResendRequest resendRequest, ResponseDetails responseDetails, SeriesResponse seriesResponse, ResponseState responseState, boolean shouldSendMoviesRequest, boolean shouldSendSeriesRequest) {
        Intrinsics.checkNotNullParameter(resendRequest, "mainResponse");
        Intrinsics.checkNotNullParameter(responseDetails, "movieResponse");
        Intrinsics.checkNotNullParameter(seriesResponse, "seriesResponse");
        Intrinsics.checkNotNullParameter(responseState, "responseState");
        this.mainResponse = resendRequest;
        this.movieResponse = responseDetails;
        this.seriesResponse = seriesResponse;
        this.responseState = responseState;
        this.shouldSendMoviesRequest = shouldSendMoviesRequest;
        this.shouldSendSeriesRequest = shouldSendSeriesRequest;
    }

    // Always builds the default state; the arguments are not used.
    public MainViewModelState(ResendRequest resendRequest, ResponseDetails responseDetails, SeriesResponse seriesResponse, ResponseState responseState, boolean shouldSendMoviesRequest, boolean shouldSendSeriesRequest, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // ResendRequest gets 23 nulls, while ResponseDetails and SeriesResponse each get an empty
        // list and an empty string.
        this(new ResendRequest(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null), new ResponseDetails(kotlin.collections.CollectionsKt.emptyList(), ""), new SeriesResponse(kotlin.collections.CollectionsKt.emptyList(), ""), ResponseState.Idle.INSTANCE, true, true);
    }
}
