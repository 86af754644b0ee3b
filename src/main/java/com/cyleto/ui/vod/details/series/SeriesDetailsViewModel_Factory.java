/*
 * Builds SeriesDetailsViewModel instances from providers of a VodRepository and a
 * DispatcherProvider. get pulls one value from each provider and passes both to newInstance, so
 * every get call constructs a new view model. Whether the repository and dispatchers are shared
 * between view models depends on how those providers are bound. create and the constructor only
 * store the providers, and newInstance builds a view model straight from ready values.
 */
package com.cyleto.ui.vod.details.series;

import com.cyleto.domain.repository.vod.VodRepository;
import com.cyleto.repository.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesDetailsViewModel_Factory implements Factory<SeriesDetailsViewModel> {
  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public SeriesDetailsViewModel_Factory(Provider<VodRepository> vodRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SeriesDetailsViewModel get() {
    return newInstance(vodRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static SeriesDetailsViewModel_Factory create(Provider<VodRepository> vodRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new SeriesDetailsViewModel_Factory(vodRepositoryProvider, dispatchersProvider);
  }

  public static SeriesDetailsViewModel newInstance(VodRepository vodRepository,
      DispatcherProvider dispatchers) {
    return new SeriesDetailsViewModel(vodRepository, dispatchers);
  }
}
