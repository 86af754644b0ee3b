/*
 * Supplies the Glide RequestManager binding: each get() takes a Context from contextProvider and
 * hands it to BaseModule.INSTANCE.provideGlideRequestManager. The factory keeps no cached manager,
 * so whether callers share one depends on any scope placed around this factory.
 */
package com.cyleto.ui.base.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideGlideRequestManagerFactory implements Factory<RequestManager> {
  private final Provider<Context> contextProvider;

  public BaseModule_ProvideGlideRequestManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {
    return provideGlideRequestManager(contextProvider.get());
  }

  /**
   * Only wraps the provider; no Context is requested until get() runs.
   */
  public static BaseModule_ProvideGlideRequestManagerFactory create(
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideGlideRequestManagerFactory(contextProvider);
  }

  public static RequestManager provideGlideRequestManager(Context context) {
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.provideGlideRequestManager(context));
  }
}
