/*
 * Builds ChannelsViewModel objects from a LiveRepository and a DispatcherProvider, each obtained
 * through its own Provider. create wraps the two providers in a new factory, while the static
 * newInstance takes values that have already been resolved and calls the constructor directly.
 */
package com.cyleto.ui.live.viewmodels;

import com.cyleto.domain.repository.live.LiveRepository;
import com.cyleto.repository.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelsViewModel_Factory implements Factory<ChannelsViewModel> {
  /**
   * The providers are stored, not their values, so resolution is deferred until get runs.
   */
  private final Provider<LiveRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ChannelsViewModel_Factory(Provider<LiveRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChannelsViewModel get() {
    // Both providers are queried on every call, repository first, so each new view model receives
    // whatever instances the providers hand out at that moment.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ChannelsViewModel_Factory create(Provider<LiveRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ChannelsViewModel_Factory(repositoryProvider, dispatcherProvider);
  }

  public static ChannelsViewModel newInstance(LiveRepository repository,
      DispatcherProvider dispatcherProvider) {
    return new ChannelsViewModel(repository, dispatcherProvider);
  }
}
