/*
 * Declares the hook through which a SeriesDetailsFragment receives its injected members.
 */
package com.cyleto.ui.vod.details.series;

public interface SeriesDetailsFragment_GeneratedInjector {
  void injectSeriesDetailsFragment(SeriesDetailsFragment seriesDetailsFragment);
}
