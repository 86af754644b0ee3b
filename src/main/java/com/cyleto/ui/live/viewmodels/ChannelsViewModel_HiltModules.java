/*
 * Registers ChannelsViewModel in two parts. KeyModule adds the view model's fully qualified class
 * name to a set of strings, and BindsModule puts the view model into a String-keyed map of
 * ViewModel.
 */
package com.cyleto.ui.live.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChannelsViewModel_HiltModules {
  private ChannelsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyleto.ui.live.viewmodels.ChannelsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string returned by KeyModule.provide character for character, or
     * the set entry and the map entry will not line up.
     */
    @Binds
    @IntoMap
    @StringKey(
        value = "com.cyleto.ui.live.viewmodels.ChannelsViewModel"
    )
    public abstract ViewModel binds(ChannelsViewModel vm);
  }
}
