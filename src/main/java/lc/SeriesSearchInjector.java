/*
 * Hilt entry point for injecting a SeriesSearchFragment; the fragment casts its component to this
 * interface.
 */
package lc;

import com.cyleto.ui.vod.series.search.SeriesSearchFragment;

public interface SeriesSearchInjector {
    void inject(SeriesSearchFragment fragment);
}
