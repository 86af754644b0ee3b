/*
 * Creates MainResponseViewModel for Dagger from three providers: a response repository, a
 * dispatcher provider and the app data store. get() takes one value from each provider, in the
 * order the constructor declares them, and passes them to newInstance, which calls the constructor
 * directly.
 */
package com.cyleto.ui.base.viewmodel;

import com.cyleto.domain.repository.ResponseRepository;
import com.cyleto.repository.utils.DispatcherProvider;
import com.cyleto.ui.base.preferences.AppDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainResponseViewModel_Factory implements Factory<MainResponseViewModel> {
  private final Provider<ResponseRepository> mainRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AppDataStore> dataStoreProvider;

  public MainResponseViewModel_Factory(Provider<ResponseRepository> mainRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AppDataStore> dataStoreProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MainResponseViewModel get() {
    // Each call pulls fresh values from all three providers. The view model shares its repository
    // or data store with other objects only when those bindings are scoped.
    return newInstance(mainRepositoryProvider.get(), dispatcherProvider.get(), dataStoreProvider.get());
  }

  public static MainResponseViewModel_Factory create(
      Provider<ResponseRepository> mainRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AppDataStore> dataStoreProvider) {
    return new MainResponseViewModel_Factory(mainRepositoryProvider, dispatcherProvider, dataStoreProvider);
  }

  /**
   * Takes values that are already resolved, so a caller can build the view model without any
   * providers.
   */
  public static MainResponseViewModel newInstance(ResponseRepository mainRepository,
      DispatcherProvider dispatcherProvider, AppDataStore dataStore) {
    return new MainResponseViewModel(mainRepository, dispatcherProvider, dataStore);
  }
}
