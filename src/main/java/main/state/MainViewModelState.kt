package main.state

import app.model.ResendRequest
import movie.response.ResponseDetails
import series.response.SeriesResponse

/**
 * Immutable screen state; it changes only by building a new instance through copy. The default
 * is an empty main response, empty movie and series lists, the Idle state, and both request
 * flags true so the first load fetches movies and series.
 */
data class MainViewModelState(
    @JvmField val mainResponse: ResendRequest = ResendRequest(),
    @JvmField val movieResponse: ResponseDetails = ResponseDetails(emptyList(), ""),
    @JvmField val seriesResponse: SeriesResponse = SeriesResponse(emptyList(), ""),
    @JvmField val responseState: ResponseState = ResponseState.Idle.INSTANCE,
    @JvmField val shouldSendMoviesRequest: Boolean = true,
    @JvmField val shouldSendSeriesRequest: Boolean = true
)
