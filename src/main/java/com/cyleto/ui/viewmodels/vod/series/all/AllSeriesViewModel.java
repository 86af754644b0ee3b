/*
 * Adds nothing to SeriesViewModel; the constructor only passes its use case and dispatchers up to
 * the parent.
 */
package com.cyleto.ui.viewmodels.vod.series.all;

import app.repository.AppDispatchers;

import app.series.SeriesViewModel;

import seriesusecases.SeriesUseCase;

public final class AllSeriesViewModel extends SeriesViewModel {

    public AllSeriesViewModel(SeriesUseCase useCase, AppDispatchers dispatchers) {
        super(useCase, dispatchers);
    }
}
