/*
 * Injection entry point that the fragment base casts its generated component to and calls once.
 */
package app.ui.series;

import com.cyleto.ui.vod.series.main.MainSeriesFragment;

public interface MainSeriesFragmentInjector {
    void injectMainSeriesFragment(MainSeriesFragment mainSeriesFragment);
}
