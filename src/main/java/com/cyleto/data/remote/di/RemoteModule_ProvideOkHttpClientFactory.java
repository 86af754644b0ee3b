/*
 * Supplies an OkHttpClient through a Provider: get delegates to the static provideOkHttpClient,
 * which fetches the client from OkHttpClientProvider.INSTANCE and checks it before returning it.
 * create hands back one shared factory object held in the nested InstanceHolder.
 */
package com.cyleto.data.remote.di;

import com.cyleto.data.remote.network.okhttp.OkHttpClientProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RemoteModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  /**
   * Returns the same factory object on every call; the JVM builds it the first time InstanceHolder
   * is used.
   */
  public static RemoteModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    // The module takes its client from OkHttpClientProvider (as provideRetrofitInstance does)
    OkHttpClient client = OkHttpClientProvider.INSTANCE.getOkHttpClient();
    // Ensures no null client is provided
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  public static final class InstanceHolder {
    private static final RemoteModule_ProvideOkHttpClientFactory INSTANCE = new RemoteModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {}
  }
}
