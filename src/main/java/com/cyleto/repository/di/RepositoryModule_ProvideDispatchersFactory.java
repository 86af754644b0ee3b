/*
 * Supplies the DispatcherProvider binding by delegating to the RepositoryModule singleton. Callers
 * share one factory object obtained through create(). Each get() asks the module again and rejects
 * a null result through checkNotNullFromProvides.
 */
package com.cyleto.repository.di;

import com.cyleto.repository.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideDispatchersFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideDispatchers();
  }

  public static RepositoryModule_ProvideDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider provideDispatchers() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDispatchers());
  }

  /**
   * The holder class builds the factory the first time create() reads INSTANCE, and class
   * initialization runs only once, so every call returns the same object.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideDispatchersFactory INSTANCE = new RepositoryModule_ProvideDispatchersFactory();
  }
}
