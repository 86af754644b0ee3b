/*
 * Fills the glide field of a SeriesFragment from a Provider of RequestManager. injectMembers pulls
 * a value from the provider and passes it to the static injectGlide.
 */
package com.cyleto.ui.vod.series;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeriesFragment_MembersInjector implements MembersInjector<SeriesFragment> {
  private final Provider<RequestManager> glideProvider;

  public SeriesFragment_MembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<SeriesFragment> create(Provider<RequestManager> glideProvider) {
    return new SeriesFragment_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(SeriesFragment instance) {
    // The provider is queried on every call, so each injection gets whatever RequestManager it
    // returns at that moment.
    injectGlide(instance, glideProvider.get());
  }

  /**
   * Assigns the field directly, so glide must stay non-private and reachable from this package.
   */
  public static void injectGlide(SeriesFragment instance, RequestManager glide) {
    instance.glide = glide;
  }
}
