/*
 * Supplies the ResponseRepository binding by handing a ResponseService to
 * RepositoryModule.provideResponseRepository. Only the service Provider is stored. Each get()
 * resolves it and passes the result through the static provide method, which throws when the
 * module yields null.
 */
package com.cyleto.repository.di;

import com.cyleto.data.remote.retrofit.ResponseService;
import com.cyleto.domain.repository.ResponseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideResponseRepositoryFactory implements Factory<ResponseRepository> {
  private final Provider<ResponseService> responseServiceProvider;

  public RepositoryModule_ProvideResponseRepositoryFactory(
      Provider<ResponseService> responseServiceProvider) {
    this.responseServiceProvider = responseServiceProvider;
  }

  @Override
  public ResponseRepository get() {
    // The service is looked up on each get(), so sharing between repositories is decided by the
    // Provider passed in, not by this factory.
    return provideResponseRepository(responseServiceProvider.get());
  }

  public static RepositoryModule_ProvideResponseRepositoryFactory create(
      Provider<ResponseService> responseServiceProvider) {
    return new RepositoryModule_ProvideResponseRepositoryFactory(responseServiceProvider);
  }

  /**
   * Usable without a factory instance when a ResponseService is already at hand; a null from the
   * module still raises an error here.
   */
  public static ResponseRepository provideResponseRepository(ResponseService responseService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideResponseRepository(responseService));
  }
}
