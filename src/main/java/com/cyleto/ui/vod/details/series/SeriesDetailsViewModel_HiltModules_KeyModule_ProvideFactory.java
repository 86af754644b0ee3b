/*
 * Wraps KeyModule.provide as a Factory of String, and both get and provide return its value after
 * a check that throws on null. create hands out one shared instance from InstanceHolder, which is
 * built when that holder class is first used.
 */
package com.cyleto.ui.vod.details.series;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeriesDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeriesDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SeriesDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SeriesDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeriesDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
