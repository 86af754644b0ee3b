/*
 * Declares a single method that injects members into a SeriesFragment instance.
 */
package com.cyleto.ui.vod.series;

public interface SeriesFragment_GeneratedInjector {
  void injectSeriesFragment(SeriesFragment seriesFragment);
}
