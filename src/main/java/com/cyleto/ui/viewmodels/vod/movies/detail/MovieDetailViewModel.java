package com.cyleto.ui.viewmodels.vod.movies.detail;

import app.repository.AppDispatchers;

import app.vod2.FavoriteViewModel;

import vodusecases.VodUseCase;

public final class MovieDetailViewModel extends FavoriteViewModel {
    public MovieDetailViewModel(VodUseCase useCase, AppDispatchers dispatchers) {
        // The leading 1 is passed to FavoriteViewModel; the series detail view model passes 2.
        super(1, useCase, dispatchers);
    }
}
