/*
 * Supplies the view model key string to Dagger. The factory holds no state, so create always
 * returns one shared instance, which sits in a nested holder class that the JVM initializes on
 * first use.
 */
package com.cyleto.ui.base.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainResponseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainResponseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainResponseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
