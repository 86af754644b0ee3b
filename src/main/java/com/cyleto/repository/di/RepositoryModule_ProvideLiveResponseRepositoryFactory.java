/*
 * Supplies a LiveRepository by passing a ResponseService to
 * RepositoryModule.provideLiveResponseRepository. The factory keeps only the service Provider.
 * Each get() pulls a service from it and hands it to the static provide method, which throws if
 * the module returns null.
 */
package com.cyleto.repository.di;

import com.cyleto.data.remote.retrofit.ResponseService;
import com.cyleto.domain.repository.live.LiveRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLiveResponseRepositoryFactory implements Factory<LiveRepository> {
  private final Provider<ResponseService> responseServiceProvider;

  public RepositoryModule_ProvideLiveResponseRepositoryFactory(
      Provider<ResponseService> responseServiceProvider) {
    this.responseServiceProvider = responseServiceProvider;
  }

  @Override
  public LiveRepository get() {
    // The service is requested on every call, so whether repositories share one service depends on
    // the Provider given to create().
    return provideLiveResponseRepository(responseServiceProvider.get());
  }

  public static RepositoryModule_ProvideLiveResponseRepositoryFactory create(
      Provider<ResponseService> responseServiceProvider) {
    return new RepositoryModule_ProvideLiveResponseRepositoryFactory(responseServiceProvider);
  }

  /**
   * Static entry point for callers that already hold a ResponseService; it skips the Provider but
   * keeps the same non-null check.
   */
  public static LiveRepository provideLiveResponseRepository(ResponseService responseService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLiveResponseRepository(responseService));
  }
}
