/*
 * Declares a single method that injects members into a SeriesSearchFragment instance.
 */
package com.cyleto.ui.vod.search.series;

public interface SeriesSearchFragment_GeneratedInjector {
  void injectSeriesSearchFragment(SeriesSearchFragment seriesSearchFragment);
}
