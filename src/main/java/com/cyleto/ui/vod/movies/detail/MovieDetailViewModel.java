package com.cyleto.ui.vod.movies.detail;

import androidx.activity.l_2;
import androidx.lifecycle.ViewModel;

import com.cyleto.domain.model.vod.movie.Movie;

import dg.l1_2;
import dg.n0_2;

import app.repository.AppDispatchers;

import app.favorite.FavoriteState;

import gg.m_2;
import gg.o_2;
import gg.v_2;

import moviedetail.MovieDetailAction;

import app.ui.base.AddToFavoriteAction;
import app.ui.base.LocalCwLoader;
import app.ui.base.RemoveFromFavoriteAction;
import app.ui.base.UpsertWatchTimeAction;

import movierepository.MoviesRepository;

import vodusecase.VodUseCase;

/**
 * The player fragment takes this from the activity's store, so every fragment in that activity
 * shares one instance.
 */
public final class MovieDetailViewModel extends ViewModel {
    public final VodUseCase useCase;
    public final AppDispatchers dispatcher;
    public final MoviesRepository movieRepository;
    public final v_2 mutablePlayback;
    public final o_2 playback;
    public final v_2 mutablePendingSelection;
    public final o_2 pendingSelection;
    public final v_2 mutableMovie;
    public final o_2 movie;

    public MovieDetailViewModel(VodUseCase useCase, AppDispatchers dispatcher, MoviesRepository movieRepository) {

        this.useCase = useCase;
        this.dispatcher = dispatcher;
        this.movieRepository = movieRepository;
        // The favorite state is exposed as playback, with mutablePlayback as its only writer here.
        m_2 _state = l1_2.a(new FavoriteState(false, null, 3, null));
        this.mutablePlayback = (v_2) _state;
        this.playback = new o_2(_state);
        Movie initialMovie = null;
        // pendingSelection and movie start as separate null flows; nothing in this class writes
        // pendingSelection.
        m_2 pendingSelection = l1_2.a(initialMovie);
        this.mutablePendingSelection = (v_2) pendingSelection;
        this.pendingSelection = new o_2(pendingSelection);

        m_2 _movie = l1_2.a(initialMovie);
        this.mutableMovie = (v_2) _movie;
        this.movie = new o_2(_movie);
    }


    public final void handleAction(MovieDetailAction action) {

        if (action instanceof MovieDetailAction.SetFavorite) {
            mutablePlayback.setValue(
                    new FavoriteState(((MovieDetailAction.SetFavorite) action).isFavorite,
                            null));

        } else if (action instanceof MovieDetailAction.AddToFavorite) {

            // Favorite changes and watch-time loads run on the IO dispatcher in the view model
            // scope, so they are cancelled when the view model is cleared.
            n0_2.h(l_2.k(this), (dispatcher.io()), 0,
                    new AddToFavoriteAction(((MovieDetailAction.AddToFavorite) action).movieId, this, null),
                    2);

        } else if (action instanceof MovieDetailAction.RemoveFromFavorite) {

            n0_2.h(l_2.k(this), (dispatcher.io()), 0,
                    new RemoveFromFavoriteAction(((MovieDetailAction.RemoveFromFavorite) action).movieId, this, null),
                    2);

        } else if (action instanceof MovieDetailAction.LoadLocalCw) {

            n0_2.h(l_2.k(this), (dispatcher.io()), 0,
                    new LocalCwLoader(this, (((MovieDetailAction.LoadLocalCw) action).movieId), null),
                    2);

        } else if (action instanceof MovieDetailAction.UpdateMovie) {
            // Replace the current movie, retrying until the compare-and-set succeeds
            v_2 stateFlow = this.mutableMovie;
            Movie newMovie = ((MovieDetailAction.UpdateMovie) action).movie;

            Object current;
            // The loop retries compare-and-set until it succeeds, so a concurrent writer cannot
            // lose this replacement.
            do {
                current = stateFlow.getValue();
            } while (!stateFlow.f(current, newMovie));

        } else if (action instanceof MovieDetailAction.UpdatePosition) {

            long position = ((MovieDetailAction.UpdatePosition) action).position;
            long duration = ((MovieDetailAction.UpdatePosition) action).duration;
            // Position and duration are written onto the Movie object in place, without emitting a
            // new value; both are skipped while no movie is set.
            Movie movie = (Movie) this.movie.getValue();
            if (movie != null) {
                movie.setPosition(position);
            }

            Movie movie2 = (Movie) this.movie.getValue();

            if (movie2 != null) {
                movie2.setDuration(duration);
            }

            // This takes the movie flow, not a snapshot, so the upsert reads whatever value is
            // current when it runs.
            n0_2.h(l_2.k(this), (dispatcher.io()), 0,
                    new UpsertWatchTimeAction(this.movie, this, null),
                    2);

        }
    }
}
