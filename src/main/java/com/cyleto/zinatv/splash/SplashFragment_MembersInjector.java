/*
 * Fills a SplashFragment's dataStore field for Dagger. create wraps an AppDataStore provider, and
 * each injectMembers call asks that provider for a value and passes it to injectDataStore.
 */
package com.cyleto.zinatv.splash;

import com.cyleto.ui.base.preferences.AppDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<AppDataStore> dataStoreProvider;

  public SplashFragment_MembersInjector(Provider<AppDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<AppDataStore> dataStoreProvider) {
    return new SplashFragment_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // get runs on every call, so the provider's scope decides whether fragments share one
    // AppDataStore.
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(SplashFragment instance, AppDataStore dataStore) {
    // A direct field write, so the field cannot be private; null is stored unchecked.
    instance.dataStore = dataStore;
  }
}
