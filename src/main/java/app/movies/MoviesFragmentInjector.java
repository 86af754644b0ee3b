/*
 * Injection entry point that the movies fragment's component is cast to.
 */
package app.movies;

import com.cyleto.ui.vod.movies.main.MainMoviesFragment;

public interface MoviesFragmentInjector {
    void inject(MainMoviesFragment fragment);
}
