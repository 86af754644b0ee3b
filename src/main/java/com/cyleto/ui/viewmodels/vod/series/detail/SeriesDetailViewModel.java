/*
 * Extends FavoriteViewModel for series and adds its own SeriesDetailState flow, which starts from
 * a default state and has a read-only view for observers.
 */
package com.cyleto.ui.viewmodels.vod.series.detail;

import app.repository.AppDispatchers;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import seriesdetail.SeriesDetailState;

import seriesusecases.SeriesUseCase;

import app.vod2.FavoriteViewModel;

public final class SeriesDetailViewModel extends FavoriteViewModel {

    public final MutableStateFlow<SeriesDetailState> mutableState;
    public final StateFlow<SeriesDetailState> state;
    public final AppDispatchers dispatchers;


    public SeriesDetailViewModel(SeriesUseCase useCase, AppDispatchers dispatchers) {
        // The leading 2 is passed to FavoriteViewModel; the movie detail view model passes 1.
        super(2, useCase, dispatchers);
        this.dispatchers = dispatchers;
        // mutableState and state wrap the same flow, so writes through the first are seen by
        // collectors of the second.
        MutableStateFlow<SeriesDetailState> _state = StateFlowKt.MutableStateFlow(new SeriesDetailState());
        mutableState = _state;
        state = FlowKt.asStateFlow(_state);
    }

}
