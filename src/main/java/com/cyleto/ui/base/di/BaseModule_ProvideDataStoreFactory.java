/*
 * Supplies the AppDataStore binding to Dagger: each get() takes a Context from contextProvider and
 * passes it to BaseModule.INSTANCE.provideDataStore.
 */
package com.cyleto.ui.base.di;

import android.content.Context;

import com.cyleto.ui.base.preferences.AppDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideDataStoreFactory implements Factory<AppDataStore> {
  private final Provider<Context> contextProvider;

  public BaseModule_ProvideDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDataStore get() {
    return provideDataStore(contextProvider.get());
  }

  public static BaseModule_ProvideDataStoreFactory create(Provider<Context> contextProvider) {
    return new BaseModule_ProvideDataStoreFactory(contextProvider);
  }

  public static AppDataStore provideDataStore(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null AppDataStore
    // never reaches an injected class.
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.provideDataStore(context));
  }
}
