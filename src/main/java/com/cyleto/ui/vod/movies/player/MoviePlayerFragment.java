/*
 * Plays a movie from navigation arguments and keeps its watch position in step with an
 * activity-scoped MovieDetailViewModel. It does this by overriding hooks of the shared player
 * fragment. bindPlayerView dispatches LoadLocalCw for the movie id and records a Movie built from
 * the arguments. initViews and bindObservers feed subtitles and the URL to the player view model.
 * onPlaybackReady seeks once to the pending selection's position, and onPlayerPaused reports
 * position and duration back.
 */
package com.cyleto.ui.vod.movies.player;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.cyleto.domain.model.vod.movie.Movie;
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel;

import java.lang.reflect.Type;
import java.util.List;

import androidx.navigation.NavArgsLazy;

import com.google.gson.Gson;

import moviedetail.MovieDetailAction;

import app.movieplayer.MoviePlayerFragmentArgs;

import app.player.PlayerAction;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Reflection;

import app.live.viewmodel.SharedVodPlayerFragment;

public final class MoviePlayerFragment extends SharedVodPlayerFragment {
    /**
     * Parsed from the Bundle given by ArgumentsProvider on the first getArgs call.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(MoviePlayerFragmentArgs.class),
            new ArgumentsProvider(this)
    );
    /**
     * All three providers point at the activity, so this MovieDetailViewModel is the activity's
     * instance, shared with other fragments there.
     */
    public final ViewModelLazy viewModelLazy =
            (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                    this, Reflection.getOrCreateKotlinClass(MovieDetailViewModel.class),
                    new ViewModelStoreProvider(this),
                    new FragmentStoreProvider(this),
                    new ViewModelFactoryProvider(this));

    /**
     * Stays true until the first ready event that passes the shouldSeekPlayer check, which limits
     * the seek to one time per fragment instance.
     */
    public boolean positionRestored = true;

    @Override
    public final void initViews() {
        Type type = new ItemListTypeToken().getType();
        // The subtitle argument is a JSON array string, and ItemListTypeToken gives Gson the
        // element type.
        List items = (List) new Gson().fromJson(((MoviePlayerFragmentArgs) this.getArgs()).subtitle, type);
        this.getVodViewModel().handleAction(new PlayerAction.AddSubtitles(items));
    }

    @Override
    public final void bindObservers() {
        this.getVodViewModel().handleAction(new PlayerAction.Play(((MoviePlayerFragmentArgs) this.getArgs()).movieUrl));
    }

    @Override
    public final void onPlayerPaused() {
        SimpleExoPlayer durationPlayer = this.getPlayerWrapper().player;
        // With no player, duration falls back to 1 and position to 0, and a position of 0 never
        // passes the check below.
        long duration = durationPlayer != null ? durationPlayer.getDuration() : 1;
        SimpleExoPlayer positionPlayer = this.getPlayerWrapper().player;
        long position = positionPlayer != null ? positionPlayer.getCurrentPosition() : 0;
        // Only positions past 2000 ms are saved: pausing at 1500 sends nothing, and pausing at
        // 90000 sends UpdatePosition(90000, duration).
        if (position > (long) 2000) {
            this.getViewModel3().handleAction(new MovieDetailAction.UpdatePosition(position, duration));
        }
    }

    @Override
    public final void onPlaybackReady() {
        if (((MoviePlayerFragmentArgs) this.getArgs()).shouldSeekPlayer && this.positionRestored) {
            // The seek target comes from pendingSelection, not from movie; if it is still null, no
            // seek happens and the flag is cleared anyway.
            Movie movie = (Movie) this.getViewModel3().pendingSelection.getValue();
            if (movie != null) {
                long savedPosition = movie.getPosition();
                SimpleExoPlayer player = this.getPlayerWrapper().player;

                if (player != null) {
                    player.seekTo(savedPosition);
                }
            }

            this.positionRestored = false;
        }

    }

    @Override
    public final void bindPlayerView() {
        // This runs on the IO dispatcher, so pendingSelection may be filled after this call
        // returns.
        this.getViewModel3().handleAction((new MovieDetailAction.LoadLocalCw(((MoviePlayerFragmentArgs) getArgs()).movieId)));
        MovieDetailViewModel viewModel3 = this.getViewModel3();
        Object[] items = new Object[1];
        Type type = (new ItemListTypeTokenSecond()).getType();
        items[0] = new Gson().fromJson((this.getArgs()).subtitle, type);
        Object parsed = items[0];
        List subtitleDomains = (List) parsed;
        String url = this.getArgs().movieUrl;
        String description = this.getArgs().movieDescription;
        boolean favorite = this.getArgs().movieFav;
        String genre = this.getArgs().movieGenre;
        String id = this.getArgs().movieId;
        String name = this.getArgs().movieName;
        String coverImage = this.getArgs().movieCover;
        String trailerURL = this.getArgs().trailer;
        long position = this.getArgs().moviePosition;
        long duration = this.getArgs().movieDuration;
        String posterUrl = this.getArgs().moviePoster;
        String thumbnailUrl = this.getArgs().thumbnail;
        // This Movie becomes the view model's current movie, the one that UpdatePosition later
        // writes position and duration onto.
        Movie movie = new Movie(subtitleDomains, url, description, favorite, genre, id, name, coverImage, trailerURL , posterUrl, thumbnailUrl, position, duration);
        viewModel3.handleAction(new MovieDetailAction.UpdateMovie(movie));

        this.registerBackCallback(this, this.getBinding(), ((MoviePlayerFragmentArgs) this.getArgs()).fromDeepLink);
        this.getBinding().vodName.setText((CharSequence)((MoviePlayerFragmentArgs) this.getArgs()).movieName);
    }

    public final MoviePlayerFragmentArgs getArgs() {
        return (MoviePlayerFragmentArgs)this.argsLazy.getValue();
    }

    public final MovieDetailViewModel getViewModel3() {
        return (MovieDetailViewModel)this.viewModelLazy.getValue();
    }
}
