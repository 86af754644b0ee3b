/*
 * Declares the Dagger component tree for the app. SingletonC is the root. ActivityRetainedC and
 * ServiceC hang below it, ActivityC and ViewModelC below ActivityRetainedC, FragmentC and ViewC
 * below ActivityC, and ViewWithFragmentC below FragmentC. Each parent links to a child by
 * including a builder module: its subcomponents attribute attaches the child, and its @Binds
 * exposes the child's Builder as the matching Hilt builder type. A child therefore can only be
 * built from an instance of its parent, and it inherits every binding its ancestors hold. The
 * injector and entry-point interfaces each component implements decide what it can inject or hand
 * out.
 */
package com.cyleto.zinatv;

import com.cyleto.data.remote.di.RemoteModule;
import com.cyleto.repository.di.RepositoryModule;
import com.cyleto.ui.base.di.BaseModule;
import com.cyleto.ui.base.viewmodel.MainResponseViewModel_HiltModules;
import com.cyleto.ui.live.category.CategoryFragment_GeneratedInjector;
import com.cyleto.ui.live.category.search.CategorySearchFragment_GeneratedInjector;
import com.cyleto.ui.live.category.sub_category.SubCategoryDialog_GeneratedInjector;
import com.cyleto.ui.live.channels.ChannelsFragment_GeneratedInjector;
import com.cyleto.ui.live.viewmodels.CategoryViewModel_HiltModules;
import com.cyleto.ui.live.viewmodels.ChannelsViewModel_HiltModules;
import com.cyleto.ui.vod.all.movies.AllMoviesFragment_GeneratedInjector;
import com.cyleto.ui.vod.all.series.AllSeriesFragment_GeneratedInjector;
import com.cyleto.ui.vod.details.movie.MovieDetailDialog_GeneratedInjector;
import com.cyleto.ui.vod.details.series.SeriesDetailsFragment_GeneratedInjector;
import com.cyleto.ui.vod.details.series.SeriesDetailsViewModel_HiltModules;
import com.cyleto.ui.vod.movie.MoviesFragment_GeneratedInjector;
import com.cyleto.ui.vod.player.PlayerViewModel_HiltModules;
import com.cyleto.ui.vod.player.VodPlayerFragment_GeneratedInjector;
import com.cyleto.ui.vod.search.movies.MoviesSearchFragment_GeneratedInjector;
import com.cyleto.ui.vod.search.series.SeriesSearchFragment_GeneratedInjector;
import com.cyleto.ui.vod.series.SeriesFragment_GeneratedInjector;
import com.cyleto.ui.vod.viewmodels.MoviesViewModel_HiltModules;
import com.cyleto.ui.vod.viewmodels.SeriesViewModel_HiltModules;
import com.cyleto.zinatv.account.AccountFragment_GeneratedInjector;
import com.cyleto.zinatv.splash.SplashFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class Application_HiltComponents {
  /**
   * Private, so the class only groups the nested modules and components and cannot be instantiated
   * from outside.
   */
  private Application_HiltComponents() {
  }

  /**
   * Included by FragmentC, which makes ViewWithFragmentC a child of FragmentC rather than of
   * ActivityC.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets any request for Hilt's ViewWithFragmentComponentBuilder receive this subcomponent's
     * Dagger builder; the same bind pattern repeats in each builder module below.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Included by ActivityC, so every FragmentC is built from an activity-level component and sees
   * its bindings.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = Application_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, not ActivityC, so ViewModelC sees retained-level and singleton
   * bindings but none from ActivityC or FragmentC.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = Application_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Included by the root SingletonC, placing ActivityRetainedC directly beneath the application
   * component.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Also included by SingletonC, so services get a component that skips the activity levels
   * entirely.
   */
  @dagger.Module(
      subcomponents = Application_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Declares no modules of its own, so it offers only the bindings inherited from FragmentC and
   * its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each fragment injector interface adds one members-injection method, so this component can
   * inject the fourteen fragments and dialogs listed plus SplashFragment. The entry-point
   * interfaces let code holding this component obtain the default view-model factory and the
   * ViewWithFragmentC builder.
   */
  @Subcomponent(
      modules = Application_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CategoryFragment_GeneratedInjector,
      CategorySearchFragment_GeneratedInjector,
      SubCategoryDialog_GeneratedInjector,
      ChannelsFragment_GeneratedInjector,
      AllMoviesFragment_GeneratedInjector,
      AllSeriesFragment_GeneratedInjector,
      MovieDetailDialog_GeneratedInjector,
      SeriesDetailsFragment_GeneratedInjector,
      MoviesFragment_GeneratedInjector,
      VodPlayerFragment_GeneratedInjector,
      MoviesSearchFragment_GeneratedInjector,
      SeriesSearchFragment_GeneratedInjector,
      SeriesFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views attached straight to an activity; like ViewWithFragmentC it
   * declares no modules.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule puts one view model into the map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. The matching KeyModules sit one level up in ActivityRetainedC.
   * The two lists name the same seven view models. RepositoryModule is installed only here, so its
   * bindings are visible inside ViewModelC and nowhere above it.
   */
  @Subcomponent(
      modules = {
          CategoryViewModel_HiltModules.BindsModule.class,
          ChannelsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainResponseViewModel_HiltModules.BindsModule.class,
          MoviesViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          RepositoryModule.class,
          SeriesDetailsViewModel_HiltModules.BindsModule.class,
          SeriesViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Injects MainActivity through MainActivity_GeneratedInjector and acts as parent of FragmentC
   * and ViewC through the two builder modules. Its entry points expose the activity view-model
   * factories and the fragment and view component builders to Hilt's managers.
   */
  @Subcomponent(
      modules = {
          Application_HiltComponents.FragmentCBuilderModule.class,
          Application_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Hilt's retained level, which outlives configuration changes. It builds both ActivityC and
   * ViewModelC, so activities and view models share whatever bindings live here. LifecycleModule
   * supplies the retained lifecycle, and the KeyModules list the view models the factory may
   * create.
   */
  @Subcomponent(
      modules = {
          Application_HiltComponents.ActivityCBuilderModule.class,
          Application_HiltComponents.ViewModelCBuilderModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          ChannelsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainResponseViewModel_HiltModules.KeyModule.class,
          MoviesViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          SeriesDetailsViewModel_HiltModules.KeyModule.class,
          SeriesViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC for services; it implements no injector interfaces, so it declares no
   * injection methods.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          Application_HiltComponents.ActivityRetainedCBuilderModule.class,
          Application_HiltComponents.ServiceCBuilderModule.class,
          BaseModule.class,
          RemoteModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements Application_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
