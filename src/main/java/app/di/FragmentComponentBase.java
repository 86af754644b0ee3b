/*
 * An abstract Hilt fragment component whose implementation Dagger generates. Each injector
 * interface it extends declares the inject method for one fragment, and
 * DefaultViewModelFactories.FragmentEntryPoint gives fragments their view model factory. The
 * fragment injectors and the plain forms below all resolve from this same component.
 */
package app.di;

import com.cyleto.ui.vod.movies.search.MoviesSearchFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment component of the app/di graph (Application_HiltComponents.FragmentC for the older
 * graph): each injector interface below is what a fragment's Hilt base casts the component to.
 * Fragments with nothing to inject share the no-argument forms.
 */
public abstract class FragmentComponentBase implements app.ui.series.MainSeriesFragmentInjector,
    channels.ChannelsFragmentInjector,
    app.vod.series.SeriesDetailsInjector,
    app.account.AccountFragmentInjector,
    lc.SeriesSearchInjector,
    app.subcategory.FragmentComponentFactory,
    app.ui.base.FragmentInjector,
    app.movies.MoviesFragmentInjector,
    app.category.search.CategorySearchInjector,
    app.category.ui.CategoryFragmentInjector,
    app.cyronix.category.FragmentInjector,
    app.movies4.MoviesInjector,
    ui.player.PlayerInjector,
    elvemex.Initializable,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
  /**
   * Member injection for MoviesSearchFragment, which fills its injected fields from this
   * component's bindings.
   */
  public abstract void injectMoviesSearchFragment(MoviesSearchFragment moviesSearchFragment);

  /**
   * Declared without a parameter, so no fragment instance reaches the component through it.
   */
  public abstract void injectFourthPlainFragment();

  public abstract void injectFifthPlainFragment();

  public abstract void injectSixthPlainFragment();

  public abstract void injectSeventhPlainFragment();

  public abstract void injectEighthPlainFragment();

  public abstract void injectNinthPlainFragment();

  public abstract void injectTenthPlainFragment();

  public abstract void injectEleventhPlainFragment();
}
