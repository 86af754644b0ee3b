package main.state

import app.model.ResendRequest
import movie.response.ResponseDetails
import series.response.SeriesResponse

/**
 * The data-class copy that Kotlin callers use (`state.copy(responseState = ...)`), over the Java
 * class's constructor: each argument left out keeps the current value.
 */
fun MainViewModelState.copy(
    mainResponse: ResendRequest = this.mainResponse,
    movieResponse: ResponseDetails = this.movieResponse,
    seriesResponse: SeriesResponse = this.seriesResponse,
    responseState: ResponseState = this.responseState,
    shouldSendMoviesRequest: Boolean = this.shouldSendMoviesRequest,
    shouldSendSeriesRequest: Boolean = this.shouldSendSeriesRequest
): MainViewModelState = MainViewModelState(
    mainResponse, movieResponse, seriesResponse, responseState, shouldSendMoviesRequest, shouldSendSeriesRequest
)
