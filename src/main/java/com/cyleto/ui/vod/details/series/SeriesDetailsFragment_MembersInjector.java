/*
 * Fills the glide field of a SeriesDetailsFragment from a Provider of Glide's RequestManager.
 * Every injectMembers call takes a value from the provider and passes it to injectGlide, which
 * writes the field directly. create and the constructor only keep the provider for later calls.
 */
package com.cyleto.ui.vod.details.series;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeriesDetailsFragment_MembersInjector implements MembersInjector<SeriesDetailsFragment> {
  private final Provider<RequestManager> glideProvider;

  public SeriesDetailsFragment_MembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<SeriesDetailsFragment> create(
      Provider<RequestManager> glideProvider) {
    return new SeriesDetailsFragment_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(SeriesDetailsFragment instance) {
    injectGlide(instance, glideProvider.get());
  }

  public static void injectGlide(SeriesDetailsFragment instance, RequestManager glide) {
    instance.glide = glide;
  }
}
