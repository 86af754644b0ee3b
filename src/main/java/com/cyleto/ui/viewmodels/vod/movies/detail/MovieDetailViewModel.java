package com.cyleto.ui.viewmodels.vod.movies.detail;

import app.repository.AppDispatchers;

import voddetail.BaseDetailViewModel;

import vodusecases.VodUseCase;

public final class MovieDetailViewModel extends BaseDetailViewModel {
    public MovieDetailViewModel(VodUseCase useCase, AppDispatchers dispatchers) {
        // The leading 1 is passed to BaseDetailViewModel; the series detail view model passes 2.
        super(1, useCase, dispatchers);
    }
}
