/*
 * Fills the glide field of a SeriesSearchFragment from a Provider of RequestManager. injectMembers
 * pulls a value from the provider and hands it to the static injectGlide.
 */
package com.cyleto.ui.vod.search.series;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeriesSearchFragment_MembersInjector implements MembersInjector<SeriesSearchFragment> {
  private final Provider<RequestManager> glideProvider;

  public SeriesSearchFragment_MembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<SeriesSearchFragment> create(Provider<RequestManager> glideProvider) {
    return new SeriesSearchFragment_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(SeriesSearchFragment instance) {
    // The provider is asked on every call, so each injection gets whatever RequestManager the
    // provider returns at that moment.
    injectGlide(instance, glideProvider.get());
  }

  /**
   * Writes the field directly, so glide must stay non-private and reachable from this package.
   */
  public static void injectGlide(SeriesSearchFragment instance, RequestManager glide) {
    instance.glide = glide;
  }
}
