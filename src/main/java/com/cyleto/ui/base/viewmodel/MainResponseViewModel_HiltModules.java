/*
 * Declares two Dagger modules that register MainResponseViewModel with Hilt. BindsModule puts the
 * instance into a ViewModel map keyed by the class name, and KeyModule adds the same name string
 * to a set of keys. The two strings must stay identical.
 */
package com.cyleto.ui.base.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainResponseViewModel_HiltModules {
  private MainResponseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyleto.ui.base.viewmodel.MainResponseViewModel")
    public abstract ViewModel binds(MainResponseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyleto.ui.base.viewmodel.MainResponseViewModel";
    }
  }
}
