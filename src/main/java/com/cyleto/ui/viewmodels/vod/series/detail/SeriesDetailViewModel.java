package com.cyleto.ui.viewmodels.vod.series.detail;

import dg.l1_2;

import app.repository.AppDispatchers;

import gg.m_2;
import gg.o_2;
import gg.v_2;

import seriesdetail.SeriesDetailState;

import seriesusecases.SeriesUseCase;

import voddetail.BaseDetailViewModel;

public final class SeriesDetailViewModel extends BaseDetailViewModel {

    public final v_2 mutableState;
    public final o_2 state;
    public final AppDispatchers dispatchers;


    public SeriesDetailViewModel(SeriesUseCase useCase, AppDispatchers dispatchers) {
        // The leading 2 is passed to BaseDetailViewModel; the movie detail view model passes 1.
        super(2, useCase, dispatchers);
        this.dispatchers = dispatchers;
        // mutableState and state share this one flow, so writes through mutableState show up in
        // state.
        m_2 _state = l1_2.a(new SeriesDetailState(null, null, 0, null, null, 31, null));
        mutableState = (v_2) _state;
        state = new o_2(_state);
    }

}
