/*
 * Builds VodRepositoryImpl through its constructor. get() resolves a ResponseService from the
 * Provider kept at creation and passes it to newInstance. A new repository comes back on each
 * call.
 */
package com.cyleto.repository.response.vod;

import com.cyleto.data.remote.retrofit.ResponseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodRepositoryImpl_Factory implements Factory<VodRepositoryImpl> {
  private final Provider<ResponseService> responseServiceProvider;

  public VodRepositoryImpl_Factory(Provider<ResponseService> responseServiceProvider) {
    this.responseServiceProvider = responseServiceProvider;
  }

  @Override
  public VodRepositoryImpl get() {
    return newInstance(responseServiceProvider.get());
  }

  public static VodRepositoryImpl_Factory create(
      Provider<ResponseService> responseServiceProvider) {
    return new VodRepositoryImpl_Factory(responseServiceProvider);
  }

  /**
   * Lets code that already owns a ResponseService construct the repository without going through a
   * Provider.
   */
  public static VodRepositoryImpl newInstance(ResponseService responseService) {
    return new VodRepositoryImpl(responseService);
  }
}
