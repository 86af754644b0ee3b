/*
 * Supplies a VodRepository by passing a ResponseService to
 * RepositoryModule.provideVodResponseRepository. The factory holds only a Provider for that
 * service. Each get() pulls a service from it and routes it through the static provide method,
 * which rejects a null repository from the module.
 */
package com.cyleto.repository.di;

import com.cyleto.data.remote.retrofit.ResponseService;
import com.cyleto.domain.repository.vod.VodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideVodResponseRepositoryFactory implements Factory<VodRepository> {
  private final Provider<ResponseService> responseServiceProvider;

  public RepositoryModule_ProvideVodResponseRepositoryFactory(
      Provider<ResponseService> responseServiceProvider) {
    this.responseServiceProvider = responseServiceProvider;
  }

  @Override
  public VodRepository get() {
    // A new lookup on the Provider happens on every call, so instance sharing follows whatever
    // scope that Provider has.
    return provideVodResponseRepository(responseServiceProvider.get());
  }

  public static RepositoryModule_ProvideVodResponseRepositoryFactory create(
      Provider<ResponseService> responseServiceProvider) {
    return new RepositoryModule_ProvideVodResponseRepositoryFactory(responseServiceProvider);
  }

  /**
   * Static form for callers that already hold the service; it applies the same non-null check as
   * get().
   */
  public static VodRepository provideVodResponseRepository(ResponseService responseService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideVodResponseRepository(responseService));
  }
}
