/*
 * Wires the app's object graph as a tree of component objects: one application-wide root, an
 * activity-retained child made from it, and activity, fragment, view, ViewModel and service
 * components below that. Each child keeps references to its ancestors and reaches shared objects
 * through them, so a fragment's RequestManager or AppDataStore is the single instance held by the
 * root. The root creates RequestManager, AppDataStore, Gson, Retrofit.Builder and ResponseService
 * lazily, once each, with double-checked locking on a placeholder object. Each ViewModel component
 * caches its own repositories and dispatcher provider, but builds a new ViewModel on every
 * provider call. Every child component comes from a builder whose build() throws unless its
 * required Activity, Fragment, View, Service or SavedStateHandle was set first.
 */
package com.cyleto.zinatv;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.RequestManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.cyleto.data.remote.di.RemoteModule;
import com.cyleto.data.remote.di.RemoteModule_ProvideGsonInstanceFactory;
import com.cyleto.data.remote.di.RemoteModule_ProvideRetrofitInstanceFactory;
import com.cyleto.data.remote.di.RemoteModule_ProvideServiceApiFactory;
import com.cyleto.data.remote.retrofit.ResponseService;
import com.cyleto.domain.repository.ResponseRepository;
import com.cyleto.domain.repository.live.LiveRepository;
import com.cyleto.domain.repository.vod.VodRepository;
import com.cyleto.repository.di.RepositoryModule_ProvideDispatchersFactory;
import com.cyleto.repository.di.RepositoryModule_ProvideLiveResponseRepositoryFactory;
import com.cyleto.repository.di.RepositoryModule_ProvideResponseRepositoryFactory;
import com.cyleto.repository.di.RepositoryModule_ProvideVodResponseRepositoryFactory;
import com.cyleto.repository.utils.DispatcherProvider;
import com.cyleto.ui.base.di.BaseModule;
import com.cyleto.ui.base.di.BaseModule_ProvideDataStoreFactory;
import com.cyleto.ui.base.di.BaseModule_ProvideGlideRequestManagerFactory;
import com.cyleto.ui.base.preferences.AppDataStore;
import com.cyleto.ui.base.viewmodel.MainResponseViewModel;
import com.cyleto.ui.base.viewmodel.MainResponseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleto.ui.live.category.CategoryFragment;
import com.cyleto.ui.live.category.CategoryFragment_MembersInjector;
import com.cyleto.ui.live.category.search.CategorySearchFragment;
import com.cyleto.ui.live.category.search.CategorySearchFragment_MembersInjector;
import com.cyleto.ui.live.category.search.SearchCategoryAdapter;
import com.cyleto.ui.live.category.sub_category.SubCategoryDialog;
import com.cyleto.ui.live.category.sub_category.SubCategoryDialog_MembersInjector;
import com.cyleto.ui.live.channels.ChannelsFragment;
import com.cyleto.ui.live.channels.ChannelsFragment_MembersInjector;
import com.cyleto.ui.live.viewmodels.CategoryViewModel;
import com.cyleto.ui.live.viewmodels.CategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleto.ui.live.viewmodels.ChannelsViewModel;
import com.cyleto.ui.live.viewmodels.ChannelsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleto.ui.vod.all.movies.AllMoviesFragment;
import com.cyleto.ui.vod.all.movies.AllMoviesFragment_MembersInjector;
import com.cyleto.ui.vod.all.series.AllSeriesFragment;
import com.cyleto.ui.vod.all.series.AllSeriesFragment_MembersInjector;
import com.cyleto.ui.vod.details.movie.MovieDetailDialog;
import com.cyleto.ui.vod.details.movie.MovieDetailDialog_MembersInjector;
import com.cyleto.ui.vod.details.series.SeriesDetailsFragment;
import com.cyleto.ui.vod.details.series.SeriesDetailsFragment_MembersInjector;
import com.cyleto.ui.vod.details.series.SeriesDetailsViewModel;
import com.cyleto.ui.vod.details.series.SeriesDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleto.ui.vod.movie.MoviesFragment;
import com.cyleto.ui.vod.movie.MoviesFragment_MembersInjector;
import com.cyleto.ui.vod.player.PlayerViewModel;
import com.cyleto.ui.vod.player.PlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleto.ui.vod.player.VodPlayerFragment;
import com.cyleto.ui.vod.search.movies.MoviesSearchFragment;
import com.cyleto.ui.vod.search.movies.MoviesSearchFragment_MembersInjector;
import com.cyleto.ui.vod.search.series.SeriesSearchFragment;
import com.cyleto.ui.vod.search.series.SeriesSearchFragment_MembersInjector;
import com.cyleto.ui.vod.series.SeriesFragment;
import com.cyleto.ui.vod.series.SeriesFragment_MembersInjector;
import com.cyleto.ui.vod.viewmodels.MoviesViewModel;
import com.cyleto.ui.vod.viewmodels.MoviesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleto.ui.vod.viewmodels.SeriesViewModel;
import com.cyleto.ui.vod.viewmodels.SeriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleto.zinatv.account.AccountFragment;
import com.cyleto.zinatv.account.AccountFragment_MembersInjector;
import com.cyleto.zinatv.splash.SplashFragment;
import com.cyleto.zinatv.splash.SplashFragment_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. One instance holds the application-scoped objects, and every child component
 * made from it shares them through the singletonC reference.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplication_HiltComponents_SingletonC extends Application_HiltComponents.SingletonC {
  // The only module instance the root stores. It supplies the Context used to build the Glide
  // RequestManager and the data store, and the Application passed to the ViewModel factory.
  private final ApplicationContextModule applicationContextModule;

  // Self reference handed to every child builder, so all descendants read the same lazily created
  // singletons from this root.
  private final DaggerApplication_HiltComponents_SingletonC singletonC = this;

  // Holds a MemoizedSentinel until the first call to requestManager() replaces it with the real
  // object. Each field gets its own sentinel, and that sentinel is also the lock, so creating one
  // binding never blocks creating another.
  private volatile Object requestManager = new MemoizedSentinel();

  // Same lazy pattern as requestManager; after creation, ChannelsFragment, AccountFragment,
  // SplashFragment and MainResponseViewModel all receive this one AppDataStore.
  private volatile Object appDataStore = new MemoizedSentinel();

  // Lazily created Gson. Only retrofitBuilder() reads it in this class.
  private volatile Object gson = new MemoizedSentinel();

  // Lazily created Retrofit.Builder built from the shared Gson; responseService() is its only
  // reader here.
  private volatile Object retrofitBuilder = new MemoizedSentinel();

  // Lazily created ResponseService. Every repository in every ViewModel component is built from
  // this one instance.
  private volatile Object responseService = new MemoizedSentinel();

  // Only stores the module. Nothing is created here; each scoped object is built on its first
  // request.
  private DaggerApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;


  }

  // Entry point for creating the root; applicationContextModule must be supplied before build().
  public static Builder builder() {
    return new Builder();
  }

  // Double-checked lazy creation of a scoped binding.
  private RequestManager requestManager() {
    // Reads the volatile field once. After creation the field holds the real object, so later
    // calls fail the instanceof check and return without locking.
    Object local = requestManager;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel itself. Once the field is replaced, callers no longer reach this
      // block, so the lock is taken only during first creation.
      synchronized (local) {
        // Re-read under the lock. Another thread may have finished creating the object while this
        // one waited, and skipping this check would build a second RequestManager.
        local = requestManager;
        if (local instanceof MemoizedSentinel) {
          local = BaseModule_ProvideGlideRequestManagerFactory.provideGlideRequestManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // DoubleCheck.reentrantCheck returns the new object. It throws if the field was already
          // set to a different object during creation, which happens only when creating the
          // binding calls back into itself.
          requestManager = DoubleCheck.reentrantCheck(requestManager, local);
        }
      }
    }
    // The cast holds because the field only ever holds the sentinel or the object stored just
    // above, and the sentinel case was handled.
    return (RequestManager) local;
  }

  private AppDataStore appDataStore() {
    Object local = appDataStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDataStore;
        if (local instanceof MemoizedSentinel) {
          // Built from the application Context rather than an Activity, so the single data store
          // can outlive any screen that uses it.
          local = BaseModule_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          appDataStore = DoubleCheck.reentrantCheck(appDataStore, local);
        }
      }
    }
    return (AppDataStore) local;
  }

  private Gson gson() {
    Object local = gson;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = gson;
        if (local instanceof MemoizedSentinel) {
          // Gson has no inputs, so this is the innermost step of the remote chain.
          local = RemoteModule_ProvideGsonInstanceFactory.provideGsonInstance();
          gson = DoubleCheck.reentrantCheck(gson, local);
        }
      }
    }
    return (Gson) local;
  }

  private Retrofit.Builder retrofitBuilder() {
    Object local = retrofitBuilder;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofitBuilder;
        if (local instanceof MemoizedSentinel) {
          // Calls gson() while holding this field's lock. That takes Gson's separate lock, always
          // in the order Retrofit then Gson, so the two locks never wait on each other in a cycle.
          local = RemoteModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance(gson());
          retrofitBuilder = DoubleCheck.reentrantCheck(retrofitBuilder, local);
        }
      }
    }
    return (Retrofit.Builder) local;
  }

  private ResponseService responseService() {
    Object local = responseService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = responseService;
        if (local instanceof MemoizedSentinel) {
          // A first call here builds the whole chain in order: responseService needs
          // retrofitBuilder, which needs gson. Later calls reuse all three.
          local = RemoteModule_ProvideServiceApiFactory.provideServiceApi(retrofitBuilder());
          responseService = DoubleCheck.reentrantCheck(responseService, local);
        }
      }
    }
    return (ResponseService) local;
  }

  // Application has no members to set, so there is nothing to do.
  @Override
  public void injectApplication(Application application) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on each call, and so a new ActivityRetainedCImpl on each build, while
    // all of them share this root.
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Each service component built from this builder links back to this root.
    return new ServiceCBuilder(singletonC);
  }

  // Collects the one required module. The two deprecated setters only validate their arguments.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException here rather than later in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      // Still rejects null even though the module is otherwise ignored, because the BaseModule
      // providers are called statically.
      Preconditions.checkNotNull(baseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder remoteModule(RemoteModule remoteModule) {
      // Same as baseModule: it checks for null, and the RemoteModule providers are reached through
      // static factory calls.
      Preconditions.checkNotNull(remoteModule);
      return this;
    }

    public Application_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule() was never called, because every
      // Context-based binding depends on it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  // Needs no instance from the caller, so build() always succeeds.
  private static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public Application_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Activity-retained scope. It owns one lifecycle object and is the parent of each activity
  // component and ViewModel builder made under it.
  private static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Sentinel placeholder for the lifecycle object, created on the first
     * getActivityRetainedLifecycle() call.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl(DaggerApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;


    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component made here shares this retained component and the root.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Casts the Object returned by lifecycle(), which after the first call always holds the
      // instance from ActivityRetainedComponentManager_Lifecycle_Factory.
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Same double-checked pattern as the root's fields, giving one lifecycle object per
     * ActivityRetainedCImpl.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return local;
    }
  }

  // Builder for the per-ViewModel component; savedStateHandle() must be called before build().
  private static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stays null until savedStateHandle() is called, and build() throws while it is null.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null immediately and returns the builder so calls can be chained.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException when no SavedStateHandle was supplied.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // ViewModel scope. Each instance caches its own repositories and dispatcher provider, and its
  // providers build ViewModels that use them.
  private static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field starts null and is filled on first use by its accessor. The accessors
     * use no lock, so a race can create two SwitchingProviders that behave identically.
     */
    private volatile Provider<CategoryViewModel> categoryViewModelProvider;

    private volatile Provider<ChannelsViewModel> channelsViewModelProvider;

    private volatile Provider<MainResponseViewModel> mainResponseViewModelProvider;

    private volatile Provider<MoviesViewModel> moviesViewModelProvider;

    private volatile Provider<PlayerViewModel> playerViewModelProvider;

    private volatile Provider<SeriesDetailsViewModel> seriesDetailsViewModelProvider;

    private volatile Provider<SeriesViewModel> seriesViewModelProvider;

    /**
     * The repository and dispatcher fields below are cached per ViewModelCImpl. ViewModels built
     * by one component share them, and a new component gets new ones.
     */
    private volatile Object liveRepository = new MemoizedSentinel();

    private volatile Object dispatcherProvider = new MemoizedSentinel();

    private volatile Object responseRepository = new MemoizedSentinel();

    private volatile Object vodRepository = new MemoizedSentinel();

    private ViewModelCImpl(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

    }

    /**
     * Provider id 0 makes SwitchingProvider.get() build a new CategoryViewModel.
     */
    private Provider<CategoryViewModel> categoryViewModelProvider() {
      Provider<CategoryViewModel> local = this.categoryViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
        this.categoryViewModelProvider = local;
      }
      return local;
    }

    /**
     * Built from the root's ResponseService, so every component's LiveRepository talks through
     * that one service while being a separate object per component.
     */
    private LiveRepository liveRepository() {
      Object local = liveRepository;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = liveRepository;
          if (local instanceof MemoizedSentinel) {
            local = RepositoryModule_ProvideLiveResponseRepositoryFactory.provideLiveResponseRepository(singletonC.responseService());
            liveRepository = DoubleCheck.reentrantCheck(liveRepository, local);
          }
        }
      }
      return (LiveRepository) local;
    }

    /**
     * The dispatcher provider needs no inputs and is shared by every ViewModel this component
     * builds.
     */
    private DispatcherProvider dispatcherProvider() {
      Object local = dispatcherProvider;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = dispatcherProvider;
          if (local instanceof MemoizedSentinel) {
            local = RepositoryModule_ProvideDispatchersFactory.provideDispatchers();
            dispatcherProvider = DoubleCheck.reentrantCheck(dispatcherProvider, local);
          }
        }
      }
      return (DispatcherProvider) local;
    }

    /**
     * Builds a new ChannelsViewModel on each call, wired to this component's cached LiveRepository
     * and DispatcherProvider.
     */
    private ChannelsViewModel channelsViewModel() {
      return new ChannelsViewModel(liveRepository(), dispatcherProvider());
    }

    private Provider<ChannelsViewModel> channelsViewModelProvider() {
      Provider<ChannelsViewModel> local = this.channelsViewModelProvider;
      if (local == null) {
        // Id 1 routes SwitchingProvider.get() to channelsViewModel().
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
        this.channelsViewModelProvider = local;
      }
      return local;
    }

    /**
     * Another per-component repository over the root's single ResponseService.
     * MainResponseViewModel is its only user here.
     */
    private ResponseRepository responseRepository() {
      Object local = responseRepository;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = responseRepository;
          if (local instanceof MemoizedSentinel) {
            local = RepositoryModule_ProvideResponseRepositoryFactory.provideResponseRepository(singletonC.responseService());
            responseRepository = DoubleCheck.reentrantCheck(responseRepository, local);
          }
        }
      }
      return (ResponseRepository) local;
    }

    private MainResponseViewModel mainResponseViewModel() {
      // Combines component-scoped objects with the app-wide AppDataStore from the root.
      return new MainResponseViewModel(responseRepository(), dispatcherProvider(), singletonC.appDataStore());
    }

    private Provider<MainResponseViewModel> mainResponseViewModelProvider() {
      Provider<MainResponseViewModel> local = this.mainResponseViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
        this.mainResponseViewModelProvider = local;
      }
      return local;
    }

    /**
     * Shared within this component by MoviesViewModel, SeriesDetailsViewModel and SeriesViewModel.
     * Repeated calls return the same VodRepository.
     */
    private VodRepository vodRepository() {
      Object local = vodRepository;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = vodRepository;
          if (local instanceof MemoizedSentinel) {
            local = RepositoryModule_ProvideVodResponseRepositoryFactory.provideVodResponseRepository(singletonC.responseService());
            vodRepository = DoubleCheck.reentrantCheck(vodRepository, local);
          }
        }
      }
      return (VodRepository) local;
    }

    private MoviesViewModel moviesViewModel() {
      // A new MoviesViewModel on each call, sharing the cached VodRepository and
      // DispatcherProvider.
      return new MoviesViewModel(vodRepository(), dispatcherProvider());
    }

    private Provider<MoviesViewModel> moviesViewModelProvider() {
      Provider<MoviesViewModel> local = this.moviesViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
        this.moviesViewModelProvider = local;
      }
      return local;
    }

    private Provider<PlayerViewModel> playerViewModelProvider() {
      Provider<PlayerViewModel> local = this.playerViewModelProvider;
      if (local == null) {
        // Id 4 makes get() build PlayerViewModel directly with no arguments.
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
        this.playerViewModelProvider = local;
      }
      return local;
    }

    private SeriesDetailsViewModel seriesDetailsViewModel() {
      // Uses the same VodRepository as moviesViewModel() and seriesViewModel() in this component.
      return new SeriesDetailsViewModel(vodRepository(), dispatcherProvider());
    }

    private Provider<SeriesDetailsViewModel> seriesDetailsViewModelProvider() {
      Provider<SeriesDetailsViewModel> local = this.seriesDetailsViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
        this.seriesDetailsViewModelProvider = local;
      }
      return local;
    }

    private SeriesViewModel seriesViewModel() {
      return new SeriesViewModel(vodRepository(), dispatcherProvider());
    }

    private Provider<SeriesViewModel> seriesViewModelProvider() {
      Provider<SeriesViewModel> local = this.seriesViewModelProvider;
      if (local == null) {
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
        this.seriesViewModelProvider = local;
      }
      return local;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names. For example, the
      // "com.cyleto.ui.vod.viewmodels.MoviesViewModel" entry holds the id 3 provider, whose get()
      // calls moviesViewModel(). A new map is built on each call, but the providers in it are the
      // cached ones. Guava's build() throws on a duplicate key.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(7).put("com.cyleto.ui.live.viewmodels.CategoryViewModel", ((Provider) categoryViewModelProvider())).put("com.cyleto.ui.live.viewmodels.ChannelsViewModel", ((Provider) channelsViewModelProvider())).put("com.cyleto.ui.base.viewmodel.MainResponseViewModel", ((Provider) mainResponseViewModelProvider())).put("com.cyleto.ui.vod.viewmodels.MoviesViewModel", ((Provider) moviesViewModelProvider())).put("com.cyleto.ui.vod.player.PlayerViewModel", ((Provider) playerViewModelProvider())).put("com.cyleto.ui.vod.details.series.SeriesDetailsViewModel", ((Provider) seriesDetailsViewModelProvider())).put("com.cyleto.ui.vod.viewmodels.SeriesViewModel", ((Provider) seriesViewModelProvider())).build();
    }

    /**
     * One Provider class for all seven ViewModels. The int id fixed at construction picks which
     * one get() builds, and ids 0 to 6 are assigned in the provider accessors above.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Set once in the constructor. Only the values 0 to 6 are passed by this class.
       */
      private final int id;

      SwitchingProvider(DaggerApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case matches the id used by one accessor. Case 0 pairs with
        // categoryViewModelProvider() and case 6 with seriesViewModelProvider().
        switch (id) {
          case 0: // com.cyleto.ui.live.viewmodels.CategoryViewModel
          // CategoryViewModel is built with no arguments, so it reads nothing from this component.
          return (T) new CategoryViewModel();

          case 1: // com.cyleto.ui.live.viewmodels.ChannelsViewModel
          // Delegates so the ViewModel receives this component's cached LiveRepository and
          // DispatcherProvider.
          return (T) viewModelCImpl.channelsViewModel();

          case 2: // com.cyleto.ui.base.viewmodel.MainResponseViewModel
          return (T) viewModelCImpl.mainResponseViewModel();

          case 3: // com.cyleto.ui.vod.viewmodels.MoviesViewModel
          return (T) viewModelCImpl.moviesViewModel();

          case 4: // com.cyleto.ui.vod.player.PlayerViewModel
          return (T) new PlayerViewModel();

          case 5: // com.cyleto.ui.vod.details.series.SeriesDetailsViewModel
          return (T) viewModelCImpl.seriesDetailsViewModel();

          case 6: // com.cyleto.ui.vod.viewmodels.SeriesViewModel
          return (T) viewModelCImpl.seriesViewModel();

          // Any id outside 0 to 6 fails with the id as the message. No such id is constructed
          // here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for an activity component; activity() must be called before build().
  private static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected here; build() separately checks that activity() was called at all.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Application_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when no Activity was supplied.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // Activity scope. It serves the ViewModel factory and key set, and parents every fragment and
  // view component made under it.
  private static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Forwards to the helper that sets MainActivity's Glide field.
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory from the Application, the seven ViewModel keys and a fresh
      // ViewModelCBuilder tied to this activity's retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Seven keys, one per ViewModel type. ImmutableSet.of keeps only one copy of any duplicates.
      return ImmutableSet.<String>of(CategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChannelsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainResponseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MoviesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SeriesDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SeriesViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh builder on each call; the caller must still supply a SavedStateHandle before
      // build().
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components created here share this activity component, its retained parent and
      // the root.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components made here link to this activity but hold no bindings of their own.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Injects the root's single RequestManager, the same one the fragments receive.
      MainActivity_MembersInjector.injectGlide(instance, singletonC.requestManager());
      return instance;
    }

    /**
     * Builder for a fragment component; fragment() must be called before build().
     */
    private static final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
      private final DaggerApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public Application_HiltComponents.FragmentC build() {
        // Throws IllegalStateException when no Fragment was supplied.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
      }
    }

    /**
     * Builder for a view component; view() must be called before build().
     */
    private static final class ViewCBuilder implements Application_HiltComponents.ViewC.Builder {
      private final DaggerApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public ViewCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public Application_HiltComponents.ViewC build() {
        // Throws IllegalStateException when no View was supplied.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * Holds only links to its ancestors and provides nothing of its own.
     */
    private static final class ViewCImpl extends Application_HiltComponents.ViewC {
      private final DaggerApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl = this;

      private ViewCImpl(DaggerApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }
    }

    /**
     * Fragment scope. Each inject method sets the fragment's fields from the root's shared
     * RequestManager or AppDataStore.
     */
    private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
      private final DaggerApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl = this;

      private FragmentCImpl(DaggerApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          Fragment fragmentParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }

      @Override
      public void injectCategoryFragment(CategoryFragment categoryFragment) {
        injectCategoryFragment2(categoryFragment);
      }

      /**
       * VodPlayerFragment receives nothing, so the body is empty.
       */
      @Override
      public void injectVodPlayerFragment(VodPlayerFragment vodPlayerFragment) {
      }

      @Override
      public void injectCategorySearchFragment(CategorySearchFragment categorySearchFragment) {
        injectCategorySearchFragment2(categorySearchFragment);
      }

      @Override
      public void injectSubCategoryDialog(SubCategoryDialog subCategoryDialog) {
        injectSubCategoryDialog2(subCategoryDialog);
      }

      @Override
      public void injectChannelsFragment(ChannelsFragment channelsFragment) {
        injectChannelsFragment2(channelsFragment);
      }

      @Override
      public void injectAllMoviesFragment(AllMoviesFragment allMoviesFragment) {
        injectAllMoviesFragment2(allMoviesFragment);
      }

      @Override
      public void injectAllSeriesFragment(AllSeriesFragment allSeriesFragment) {
        injectAllSeriesFragment2(allSeriesFragment);
      }

      @Override
      public void injectMovieDetailDialog(MovieDetailDialog movieDetailDialog) {
        injectMovieDetailDialog2(movieDetailDialog);
      }

      @Override
      public void injectSeriesDetailsFragment(SeriesDetailsFragment seriesDetailsFragment) {
        injectSeriesDetailsFragment2(seriesDetailsFragment);
      }

      @Override
      public void injectMoviesFragment(MoviesFragment moviesFragment) {
        injectMoviesFragment2(moviesFragment);
      }

      @Override
      public void injectMoviesSearchFragment(MoviesSearchFragment moviesSearchFragment) {
        injectMoviesSearchFragment2(moviesSearchFragment);
      }

      @Override
      public void injectSeriesSearchFragment(SeriesSearchFragment seriesSearchFragment) {
        injectSeriesSearchFragment2(seriesSearchFragment);
      }

      @Override
      public void injectSeriesFragment(SeriesFragment seriesFragment) {
        injectSeriesFragment2(seriesFragment);
      }

      @Override
      public void injectAccountFragment(AccountFragment accountFragment) {
        injectAccountFragment2(accountFragment);
      }

      @Override
      public void injectSplashFragment(SplashFragment splashFragment) {
        injectSplashFragment2(splashFragment);
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity, so fragment ViewModels are created with the same keys and
        // Application as activity ViewModels.
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // View components under a fragment keep a link to this fragment component.
        return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
      }

      private SearchCategoryAdapter searchCategoryAdapter() {
        // Builds a new adapter on each call, each wrapping the root's shared RequestManager.
        return new SearchCategoryAdapter(singletonC.requestManager());
      }

      private CategoryFragment injectCategoryFragment2(CategoryFragment instance) {
        CategoryFragment_MembersInjector.injectGlide(instance, singletonC.requestManager());
        return instance;
      }

      private CategorySearchFragment injectCategorySearchFragment2(CategorySearchFragment instance) {
        // Unlike the other fragments, this one receives a new SearchCategoryAdapter on each
        // injection rather than the RequestManager itself.
        CategorySearchFragment_MembersInjector.injectCategoryAdapter(instance, searchCategoryAdapter());
        return instance;
      }

      private SubCategoryDialog injectSubCategoryDialog2(SubCategoryDialog instance) {
        SubCategoryDialog_MembersInjector.injectGlide(instance, singletonC.requestManager());
        return instance;
      }

      private ChannelsFragment injectChannelsFragment2(ChannelsFragment instance) {
        ChannelsFragment_MembersInjector.injectGlide(instance, singletonC.requestManager());
        // ChannelsFragment is the only fragment that receives both the RequestManager and the
        // AppDataStore.
        ChannelsFragment_MembersInjector.injectDataStore(instance, singletonC.appDataStore());
        return instance;
      }

      private AllMoviesFragment injectAllMoviesFragment2(AllMoviesFragment instance) {
        AllMoviesFragment_MembersInjector.injectGlide(instance, singletonC.requestManager());
        return instance;
      }

      private AllSeriesFragment injectAllSeriesFragment2(AllSeriesFragment instance) {
        AllSeriesFragment_MembersInjector.injectGlide(instance, singletonC.requestManager());
        return instance;
      }

      private MovieDetailDialog injectMovieDetailDialog2(MovieDetailDialog instance) {
        MovieDetailDialog_MembersInjector.injectGlide(instance, singletonC.requestManager());
        return instance;
      }

      private SeriesDetailsFragment injectSeriesDetailsFragment2(SeriesDetailsFragment instance) {
        SeriesDetailsFragment_MembersInjector.injectGlide(instance, singletonC.requestManager());
        return instance;
      }

      private MoviesFragment injectMoviesFragment2(MoviesFragment instance) {
        MoviesFragment_MembersInjector.injectGlide(instance, singletonC.requestManager());
        return instance;
      }

      private MoviesSearchFragment injectMoviesSearchFragment2(MoviesSearchFragment instance) {
        MoviesSearchFragment_MembersInjector.injectGlide(instance, singletonC.requestManager());
        return instance;
      }

      private SeriesSearchFragment injectSeriesSearchFragment2(SeriesSearchFragment instance) {
        SeriesSearchFragment_MembersInjector.injectGlide(instance, singletonC.requestManager());
        return instance;
      }

      private SeriesFragment injectSeriesFragment2(SeriesFragment instance) {
        SeriesFragment_MembersInjector.injectGlide(instance, singletonC.requestManager());
        return instance;
      }

      private AccountFragment injectAccountFragment2(AccountFragment instance) {
        // Only the data store is set; AccountFragment gets no RequestManager.
        AccountFragment_MembersInjector.injectDataStore(instance, singletonC.appDataStore());
        return instance;
      }

      private SplashFragment injectSplashFragment2(SplashFragment instance) {
        // SplashFragment gets only the shared AppDataStore, the same instance the other data store
        // users receive.
        SplashFragment_MembersInjector.injectDataStore(instance, singletonC.appDataStore());
        return instance;
      }
    }

    /**
     * Builder for a view inside a fragment; view() must be called before build().
     */
    private static final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {
      private final DaggerApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private View view;

      private ViewWithFragmentCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
      }

      @Override
      public ViewWithFragmentCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public Application_HiltComponents.ViewWithFragmentC build() {
        // Throws IllegalStateException when no View was supplied.
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
      }
    }

    /**
     * Keeps only the root and fragment links and has no bindings.
     */
    private static final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {
      private final DaggerApplication_HiltComponents_SingletonC singletonC;

      private final FragmentCImpl fragmentCImpl;

      private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

      private ViewWithFragmentCImpl(DaggerApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, View viewParam) {
        this.singletonC = singletonC;
        this.fragmentCImpl = fragmentCImpl;


      }
    }
  }

  // Builder for a service component; service() must be called before build().
  private static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public Application_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when no Service was supplied.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Service scope. It links back to the root and has no members to inject.
  private static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerApplication_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }
}
