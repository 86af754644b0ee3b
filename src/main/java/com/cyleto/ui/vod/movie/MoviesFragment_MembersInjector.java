/*
 * Fills the glide field of a MoviesFragment from a Provider of Glide's RequestManager. Each
 * injectMembers call asks the provider for a value and passes it to injectGlide, which assigns the
 * field directly. create and the constructor only store the provider.
 */
package com.cyleto.ui.vod.movie;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoviesFragment_MembersInjector implements MembersInjector<MoviesFragment> {
  private final Provider<RequestManager> glideProvider;

  public MoviesFragment_MembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<MoviesFragment> create(Provider<RequestManager> glideProvider) {
    return new MoviesFragment_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(MoviesFragment instance) {
    injectGlide(instance, glideProvider.get());
  }

  public static void injectGlide(MoviesFragment instance, RequestManager glide) {
    instance.glide = glide;
  }
}
