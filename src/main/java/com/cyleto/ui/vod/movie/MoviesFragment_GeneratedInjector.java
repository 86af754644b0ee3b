/*
 * Declares the hook through which a MoviesFragment receives its injected members.
 */
package com.cyleto.ui.vod.movie;

public interface MoviesFragment_GeneratedInjector {
  void injectMoviesFragment(MoviesFragment moviesFragment);
}
