/*
 * Subclasses SeriesViewModel without new members, so every behavior comes from the parent built
 * with these arguments.
 */
package com.cyleto.ui.viewmodels.vod.series.search;

import app.repository.AppDispatchers;

import app.series.SeriesViewModel;

import seriesusecases.SeriesUseCase;

public final class SeriesSearchViewModel extends SeriesViewModel {

    public SeriesSearchViewModel(SeriesUseCase useCase, AppDispatchers dispatchers) {
        super(useCase, dispatchers);
    }

}
