/*
 * Fills MainActivity's glide field: injectMembers pulls a RequestManager from the provider and
 * passes it to the static injectGlide, which assigns it directly.
 */
package com.cyleto.zinatv;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RequestManager> glideProvider;

  public MainActivity_MembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<RequestManager> glideProvider) {
    return new MainActivity_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is queried on every call, so each injection gets whatever instance it returns.
    injectGlide(instance, glideProvider.get());
  }

  public static void injectGlide(MainActivity instance, RequestManager glide) {
    instance.glide = glide;
  }
}
