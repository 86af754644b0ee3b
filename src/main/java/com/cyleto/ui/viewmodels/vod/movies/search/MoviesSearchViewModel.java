/*
 * Adds nothing to MoviesViewModel; the constructor only hands its use case and dispatchers to the
 * parent.
 */
package com.cyleto.ui.viewmodels.vod.movies.search;

import app.repository.AppDispatchers;

import app.movies2.MoviesViewModel;

import vodusecases.VodUseCase;

public final class MoviesSearchViewModel extends MoviesViewModel {
    public MoviesSearchViewModel(VodUseCase useCase, AppDispatchers dispatchers) {
        super(useCase, dispatchers);
    }
}
