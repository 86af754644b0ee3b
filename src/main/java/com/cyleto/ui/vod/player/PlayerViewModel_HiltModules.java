/*
 * Registers PlayerViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule adds it to a map of ViewModel keyed by that string, and KeyModule adds the same
 * string to a set of strings.
 */
package com.cyleto.ui.vod.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyleto.ui.vod.player.PlayerViewModel")
    public abstract ViewModel binds(PlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the StringKey on binds, or the set entry and the map key no
      // longer match.
      return "com.cyleto.ui.vod.player.PlayerViewModel";
    }
  }
}
