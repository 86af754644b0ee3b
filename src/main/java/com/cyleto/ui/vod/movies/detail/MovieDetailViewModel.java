/*
 * Holds favorite status, a pending movie selection and the current movie as state flows for the
 * movie screens. Each MovieDetailAction becomes either a direct state write or a coroutine
 * launched on the IO dispatcher in the view-model scope. The launched helpers receive this view
 * model, so they can read and write its flows. A playback position comes in through
 * UpdatePosition, is written onto the current Movie object, and is then passed on through
 * UpsertWatchTimeAction.
 */
package com.cyleto.ui.vod.movies.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.cyleto.domain.model.vod.movie.Movie;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.repository.AppDispatchers;

import app.favorite.FavoriteState;


import moviedetail.MovieDetailAction;

import app.ui.base.AddToFavoriteActionKt;
import app.ui.base.LocalCwLoaderKt;
import app.ui.base.RemoveFromFavoriteActionKt;
import app.ui.base.UpsertWatchTimeActionKt;

import movies.MoviesRepository;

import vodusecases.VodUseCase;

public final class MovieDetailViewModel extends ViewModel {
    public final VodUseCase useCase;
    public final AppDispatchers dispatcher;
    public final MoviesRepository movieRepository;
    /**
     * Favorite state starts as a default FavoriteState, and SetFavorite replaces it wholesale.
     */
    public final MutableStateFlow<FavoriteState> mutablePlayback;
    public final StateFlow<FavoriteState> playback;
    public final MutableStateFlow<Movie> mutablePendingSelection;
    public final StateFlow<Movie> pendingSelection;
    public final MutableStateFlow<Movie> mutableMovie;
    public final StateFlow<Movie> movie;

    public MovieDetailViewModel(VodUseCase useCase, AppDispatchers dispatcher, MoviesRepository movieRepository) {

        this.useCase = useCase;
        this.dispatcher = dispatcher;
        this.movieRepository = movieRepository;
        MutableStateFlow<FavoriteState> _state = StateFlowKt.MutableStateFlow(new FavoriteState());
        this.mutablePlayback = _state;
        this.playback = FlowKt.asStateFlow(_state);
        Movie initialMovie = null;
        // pendingSelection and movie start as separate null flows; the dialog and LocalCwLoader write
        // pendingSelection.
        MutableStateFlow<Movie> pendingSelection = StateFlowKt.MutableStateFlow(initialMovie);
        this.mutablePendingSelection = pendingSelection;
        this.pendingSelection = FlowKt.asStateFlow(pendingSelection);

        MutableStateFlow<Movie> _movie = StateFlowKt.MutableStateFlow(initialMovie);
        this.mutableMovie = _movie;
        this.movie = FlowKt.asStateFlow(_movie);
    }


    /**
     * Dispatches by action type, and an action of no listed type is ignored. The favorite and
     * watch-time work runs off the caller's thread and is cancelled with the view-model scope when
     * the view model is cleared.
     */
    public final void handleAction(MovieDetailAction action) {

        if (action instanceof MovieDetailAction.SetFavorite) {
            mutablePlayback.setValue(
                    new FavoriteState(((MovieDetailAction.SetFavorite) action).isFavorite,
                            null));

        } else if (action instanceof MovieDetailAction.AddToFavorite) {

            BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher.getIo(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> AddToFavoriteActionKt.addToFavoriteAction(((MovieDetailAction.AddToFavorite) action).movieId, this, continuation));

        } else if (action instanceof MovieDetailAction.RemoveFromFavorite) {

            BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher.getIo(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> RemoveFromFavoriteActionKt.removeFromFavoriteAction(((MovieDetailAction.RemoveFromFavorite) action).movieId, this, continuation));

        } else if (action instanceof MovieDetailAction.LoadLocalCw) {

            BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher.getIo(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> LocalCwLoaderKt.localCwLoader(this, ((MovieDetailAction.LoadLocalCw) action).movieId, continuation));

        } else if (action instanceof MovieDetailAction.UpdateMovie) {
            // Replace the current movie, retrying until the compare-and-set succeeds
            MutableStateFlow<Movie> stateFlow = this.mutableMovie;
            Movie newMovie = ((MovieDetailAction.UpdateMovie) action).movie;

            // newMovie does not depend on current, so the retry only guards against a write that
            // lands between the read and the swap; the end result is the same as setting the
            // value.
            Movie current;
            do {
                current = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(current, newMovie));

        } else if (action instanceof MovieDetailAction.UpdatePosition) {

            // Position and duration are written onto the existing Movie object rather than emitted
            // as a new value, so collectors of movie get no new emission from this step; when no
            // movie is set yet, both are dropped.
            long position = ((MovieDetailAction.UpdatePosition) action).position;
            long duration = ((MovieDetailAction.UpdatePosition) action).duration;
            Movie movie = this.movie.getValue();
            if (movie != null) {
                movie.setPosition(position);
            }

            Movie movie2 = this.movie.getValue();

            if (movie2 != null) {
                movie2.setDuration(duration);
            }

            // The flow itself, not a snapshot, is handed over, so the helper sees whichever movie
            // is current when it runs; it is launched even when movie is null.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher.getIo(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> UpsertWatchTimeActionKt.upsertWatchTimeAction(this.movie, this, continuation));

        }
    }
}
