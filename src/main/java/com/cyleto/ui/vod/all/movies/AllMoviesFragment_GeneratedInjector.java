/*
 * Declares the single method that injects members into an AllMoviesFragment.
 */
package com.cyleto.ui.vod.all.movies;

public interface AllMoviesFragment_GeneratedInjector {
  void injectAllMoviesFragment(AllMoviesFragment allMoviesFragment);
}
