/*
 * Fills the glide field of an AllMoviesFragment. injectMembers takes a RequestManager from the
 * stored provider and passes it to injectGlide, which does the assignment.
 */
package com.cyleto.ui.vod.all.movies;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllMoviesFragment_MembersInjector implements MembersInjector<AllMoviesFragment> {
  private final Provider<RequestManager> glideProvider;

  public AllMoviesFragment_MembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<AllMoviesFragment> create(
      Provider<RequestManager> glideProvider) {
    return new AllMoviesFragment_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(AllMoviesFragment instance) {
    injectGlide(instance, glideProvider.get());
  }

  /**
   * Writes the field directly, so glide must stay visible to this class. Each injection uses the
   * value the provider returns for that call.
   */
  public static void injectGlide(AllMoviesFragment instance, RequestManager glide) {
    instance.glide = glide;
  }
}
