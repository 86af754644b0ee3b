/*
 * Adds nothing to MoviesViewModel; every behavior is inherited and built from the given use case
 * and dispatchers.
 */
package com.cyleto.ui.viewmodels.vod.movies.all;

import app.repository.AppDispatchers;

import app.movies2.MoviesViewModel;

import vodusecases.VodUseCase;

public final class AllMoviesViewModel extends MoviesViewModel {

    public AllMoviesViewModel(VodUseCase useCase, AppDispatchers dispatchers) {
        super(useCase, dispatchers);
    }
}
