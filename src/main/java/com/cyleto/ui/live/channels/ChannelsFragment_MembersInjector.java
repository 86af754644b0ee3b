/*
 * Fills a ChannelsFragment's glide and dataStore fields from two providers that are held since
 * construction. injectMembers takes one value from each provider and passes it to the matching
 * static setter, glide first and then dataStore. The setters can also be called on their own with
 * a ready value.
 */
package com.cyleto.ui.live.channels;

import com.bumptech.glide.RequestManager;
import com.cyleto.ui.base.preferences.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsFragment_MembersInjector implements MembersInjector<ChannelsFragment> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<AppDataStore> dataStoreProvider;

  public ChannelsFragment_MembersInjector(Provider<RequestManager> glideProvider,
      Provider<AppDataStore> dataStoreProvider) {
    this.glideProvider = glideProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<ChannelsFragment> create(Provider<RequestManager> glideProvider,
      Provider<AppDataStore> dataStoreProvider) {
    return new ChannelsFragment_MembersInjector(glideProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(ChannelsFragment instance) {
    // get() runs on every injection, so whether fragments share one instance depends on the
    // provider.
    injectGlide(instance, glideProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectGlide(ChannelsFragment instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static void injectDataStore(ChannelsFragment instance, AppDataStore dataStore) {
    instance.dataStore = dataStore;
  }
}
