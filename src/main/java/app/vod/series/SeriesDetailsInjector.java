/*
 * Declares the single injection call that HiltSeriesFragment makes on a SeriesDetailsFragment at
 * first attach.
 */
package app.vod.series;

import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment;

public interface SeriesDetailsInjector {
    void inject(SeriesDetailsFragment fragment);
}
