/*
 * Declares the single method that injects members into an AllSeriesFragment.
 */
package com.cyleto.ui.vod.all.series;

public interface AllSeriesFragment_GeneratedInjector {
  void injectAllSeriesFragment(AllSeriesFragment allSeriesFragment);
}
