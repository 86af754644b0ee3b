/*
 * Declares a single method that injects members into a MoviesSearchFragment instance.
 */
package com.cyleto.ui.vod.search.movies;

public interface MoviesSearchFragment_GeneratedInjector {
  void injectMoviesSearchFragment(MoviesSearchFragment moviesSearchFragment);
}
