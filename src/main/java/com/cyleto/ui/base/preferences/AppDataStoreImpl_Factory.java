/*
 * Builds AppDataStoreImpl for Dagger: each get() takes a Context from contextProvider and calls
 * the constructor. Every call therefore yields a new instance unless a scope wraps this factory.
 */
package com.cyleto.ui.base.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataStoreImpl_Factory implements Factory<AppDataStoreImpl> {
  private final Provider<Context> contextProvider;

  public AppDataStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDataStoreImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AppDataStoreImpl_Factory create(Provider<Context> contextProvider) {
    return new AppDataStoreImpl_Factory(contextProvider);
  }

  public static AppDataStoreImpl newInstance(Context context) {
    return new AppDataStoreImpl(context);
  }
}
