/*
 * Fills the glide field of an AllSeriesFragment. injectMembers takes a RequestManager from the
 * stored provider and passes it to injectGlide, which does the assignment.
 */
package com.cyleto.ui.vod.all.series;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllSeriesFragment_MembersInjector implements MembersInjector<AllSeriesFragment> {
  private final Provider<RequestManager> glideProvider;

  public AllSeriesFragment_MembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<AllSeriesFragment> create(
      Provider<RequestManager> glideProvider) {
    return new AllSeriesFragment_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(AllSeriesFragment instance) {
    injectGlide(instance, glideProvider.get());
  }

  /**
   * Writes the field directly, so glide must stay visible to this class. Each injection uses the
   * value the provider returns for that call.
   */
  public static void injectGlide(AllSeriesFragment instance, RequestManager glide) {
    instance.glide = glide;
  }
}
