package com.cyleto.data.remote.di;

import se.a_2;

import uf.w_2;

/**
 * Dagger-style factory for the module's HTTP client; it keeps no state, so one shared instance
 * serves every caller.
 */
public final class RemoteModule_ProvideOkHttpClientFactory implements a_2 {
  @Override
  public w_2 get() {
    return provideOkHttpClient();
  }

  public static RemoteModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static w_2 provideOkHttpClient() {
    w_2 client = RemoteModule.INSTANCE.provideOkHttpClient();
    // Ensures the module did not provide a null client
    c7.a_2.c(client);
    return client;
  }

  /**
   * Lazy holder: the JVM creates INSTANCE on first use of this class, without explicit locking.
   */
  public static final class InstanceHolder {
    private static final RemoteModule_ProvideOkHttpClientFactory INSTANCE = new RemoteModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {}
  }
}
