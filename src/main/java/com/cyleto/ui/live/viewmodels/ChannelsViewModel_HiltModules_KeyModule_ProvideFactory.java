/*
 * Exposes the ChannelsViewModel key string as a Factory. Callers share one instance, created on
 * first use, and its get method delegates to the static provide.
 */
package com.cyleto.ui.live.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChannelsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null, so
    // callers of this method never receive a null key.
    return Preconditions.checkNotNullFromProvides(ChannelsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChannelsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
