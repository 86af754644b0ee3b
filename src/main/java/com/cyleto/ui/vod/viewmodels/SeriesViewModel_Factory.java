/*
 * Builds SeriesViewModel instances from a VodRepository and a DispatcherProvider, both supplied
 * through Dagger providers. Unlike the no-argument factories in this package set, create returns a
 * new factory on each call, because every factory holds its own pair of providers.
 */
package com.cyleto.ui.vod.viewmodels;

import com.cyleto.domain.repository.vod.VodRepository;
import com.cyleto.repository.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesViewModel_Factory implements Factory<SeriesViewModel> {
  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SeriesViewModel_Factory(Provider<VodRepository> vodRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SeriesViewModel get() {
    // Both providers are queried on each get, the repository first because Java evaluates
    // arguments left to right. A new view model is built every time.
    return newInstance(vodRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SeriesViewModel_Factory create(Provider<VodRepository> vodRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SeriesViewModel_Factory(vodRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without going through
   * any Provider.
   */
  public static SeriesViewModel newInstance(VodRepository vodRepository,
      DispatcherProvider dispatcherProvider) {
    return new SeriesViewModel(vodRepository, dispatcherProvider);
  }
}
