/*
 * Fills the glide field of a MoviesSearchFragment from a Provider of RequestManager. injectMembers
 * pulls a value from the provider and hands it to the static injectGlide.
 */
package com.cyleto.ui.vod.search.movies;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoviesSearchFragment_MembersInjector implements MembersInjector<MoviesSearchFragment> {
  private final Provider<RequestManager> glideProvider;

  public MoviesSearchFragment_MembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<MoviesSearchFragment> create(Provider<RequestManager> glideProvider) {
    return new MoviesSearchFragment_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(MoviesSearchFragment instance) {
    // The provider is asked on every call, so each injection gets whatever RequestManager the
    // provider returns at that moment.
    injectGlide(instance, glideProvider.get());
  }

  /**
   * Writes the field directly, so glide must stay non-private and reachable from this package.
   */
  public static void injectGlide(MoviesSearchFragment instance, RequestManager glide) {
    instance.glide = glide;
  }
}
