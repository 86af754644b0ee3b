/*
 * Fills the glide field of a MovieDetailDialog from a Provider of Glide's RequestManager. Each
 * injectMembers call asks the provider for a value and passes it to injectGlide, which assigns the
 * field directly. create and the constructor only store the provider.
 */
package com.cyleto.ui.vod.details.movie;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieDetailDialog_MembersInjector implements MembersInjector<MovieDetailDialog> {
  private final Provider<RequestManager> glideProvider;

  public MovieDetailDialog_MembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<MovieDetailDialog> create(Provider<RequestManager> glideProvider) {
    return new MovieDetailDialog_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(MovieDetailDialog instance) {
    injectGlide(instance, glideProvider.get());
  }

  public static void injectGlide(MovieDetailDialog instance, RequestManager glide) {
    instance.glide = glide;
  }
}
