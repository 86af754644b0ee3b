/*
 * Exposes SeriesViewModel's KeyModule.provide as a Dagger Factory of String. It is reached either
 * through the shared lazily built instance from create or through the static provide method.
 */
package com.cyleto.ui.vod.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException
    // rather than passing the null on.
    return Preconditions.checkNotNullFromProvides(SeriesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SeriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
