/*
 * Registers SeriesDetailsViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the view model into a String-keyed map of ViewModel. KeyModule adds the same string to a
 * set of strings, so the set lists the key under which the map holds this view model.
 */
package com.cyleto.ui.vod.details.series;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SeriesDetailsViewModel_HiltModules {
  private SeriesDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyleto.ui.vod.details.series.SeriesDetailsViewModel")
    public abstract ViewModel binds(SeriesDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyleto.ui.vod.details.series.SeriesDetailsViewModel";
    }
  }
}
