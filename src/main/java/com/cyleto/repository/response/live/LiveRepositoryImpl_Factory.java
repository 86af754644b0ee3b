/*
 * Builds LiveRepositoryImpl through its constructor. get() resolves a ResponseService from the
 * stored Provider and passes it to newInstance. Each call yields a new repository, and no null
 * check wraps the result.
 */
package com.cyleto.repository.response.live;

import com.cyleto.data.remote.retrofit.ResponseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRepositoryImpl_Factory implements Factory<LiveRepositoryImpl> {
  private final Provider<ResponseService> responseServiceProvider;

  public LiveRepositoryImpl_Factory(Provider<ResponseService> responseServiceProvider) {
    this.responseServiceProvider = responseServiceProvider;
  }

  @Override
  public LiveRepositoryImpl get() {
    return newInstance(responseServiceProvider.get());
  }

  public static LiveRepositoryImpl_Factory create(
      Provider<ResponseService> responseServiceProvider) {
    return new LiveRepositoryImpl_Factory(responseServiceProvider);
  }

  /**
   * Direct construction path for callers that hold the service themselves, bypassing the Provider.
   */
  public static LiveRepositoryImpl newInstance(ResponseService responseService) {
    return new LiveRepositoryImpl(responseService);
  }
}
