/*
 * Builds ResponseRepositoryImpl by constructor injection. get() pulls a ResponseService from the
 * stored Provider and passes it to newInstance, which calls the constructor directly. Unlike the
 * module-backed factories, no null check wraps the result.
 */
package com.cyleto.repository.response;

import com.cyleto.data.remote.retrofit.ResponseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseRepositoryImpl_Factory implements Factory<ResponseRepositoryImpl> {
  private final Provider<ResponseService> responseServiceProvider;

  public ResponseRepositoryImpl_Factory(Provider<ResponseService> responseServiceProvider) {
    this.responseServiceProvider = responseServiceProvider;
  }

  @Override
  public ResponseRepositoryImpl get() {
    return newInstance(responseServiceProvider.get());
  }

  public static ResponseRepositoryImpl_Factory create(
      Provider<ResponseService> responseServiceProvider) {
    return new ResponseRepositoryImpl_Factory(responseServiceProvider);
  }

  /**
   * Lets a caller that already has a ResponseService build the repository without a Provider.
   */
  public static ResponseRepositoryImpl newInstance(ResponseService responseService) {
    return new ResponseRepositoryImpl(responseService);
  }
}
