/*
 * Wires the app's object graph by hand. SingletonComponent owns one cached provider per shared
 * object: Gson, Retrofit, the ObjectBox store and its boxes, repositories, use cases, stores and
 * Glide. Each is built lazily by an integer-keyed SwitchingProvider. Child components for retained
 * activities, activities, ViewModels and fragments come from builders that carry only references
 * upward, so every screen reads the same singleton instances. ViewModels are built fresh from a
 * name-keyed map, and workers from a name-keyed map of WorkerCreator factories installed on the
 * App. Each builder needs its input before build().
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import usecases.GetPackagedVodListUseCase;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyleto.data.db.objectbox.model.vod.CwSubtitleDto;
import com.cyleto.data.db.objectbox.model.vod.CwSubtitleDtoEntityInfo;
import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDto;
import com.cyleto.data.db.objectbox.model.vod.movie.CwMovieDtoEntityInfo;
import com.cyleto.data.db.objectbox.model.vod.series.CwEpisodeDto;
import com.cyleto.data.db.objectbox.model.vod.series.CwEpisodeDtoEntityInfo;
import com.cyleto.data.db.objectbox.model.vod.series.CwSeasonDto;
import com.cyleto.data.db.objectbox.model.vod.series.CwSeasonDtoEntityInfo;
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDto;
import com.cyleto.data.db.objectbox.model.vod.series.CwSeriesDtoEntityInfo;
import com.cyleto.data.remote.di.RemoteModule_ProvideGsonInstanceFactory;
import com.cyleto.data.remote.di.RemoteModule_ProvideRetrofitInstanceFactory;
import com.cyleto.data.remote.di.RemoteModule_ProvideServiceApiFactory;
import com.cyleto.data.remote.network.retrofit.ResponseService;
import com.cyleto.ui.account.AccountFragment;
import com.cyleto.ui.live.category.CategoryViewModel;
import com.cyleto.ui.live.category.search.CategorySearchViewModel;
import com.cyleto.ui.live.channels.ChannelsFragment;
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel;
import com.cyleto.ui.security.screens.login.LoginViewModel;
import com.cyleto.ui.viewmodels.main.MainViewModel;
import com.cyleto.ui.viewmodels.vod.movies.all.AllMoviesViewModel;
import com.cyleto.ui.viewmodels.vod.movies.detail.MovieDetailViewModel;
import com.cyleto.ui.viewmodels.vod.movies.search.MoviesSearchViewModel;
import com.cyleto.ui.viewmodels.vod.series.all.AllSeriesViewModel;
import com.cyleto.ui.viewmodels.vod.series.detail.SeriesDetailViewModel;
import com.cyleto.ui.viewmodels.vod.series.search.SeriesSearchViewModel;
import com.cyleto.ui.vod.movies.main.MainMoviesFragment;
import com.cyleto.ui.vod.movies.main.MainMoviesViewModel;
import com.cyleto.ui.vod.movies.search.MoviesSearchFragment;
import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment;
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel;
import com.cyleto.ui.vod.series.main.MainSeriesFragment;
import com.cyleto.ui.vod.series.main.MainSeriesViewModel;
import com.cyleto.ui.vod.series.search.SeriesSearchFragment;
import com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel;
import com.cyleto.zina.tv.preferences.screens.themes.ElveMexViewModel;
import com.cyleto.zina.tv.preferences.screens.vod.VodPreferencesViewModel;
import com.cyleto.shared.worker.TimeStampRefreshWorker;
import com.cyleto.zinatv.App;
import com.cyleto.zinatv.MainActivity;
import com.cyleto.zinatv.worker.MediaSynchronizer;

import app.datastore.AppDataStore;
import app.remote.RemoteSource;
import app.subcategory.InjectableFragment;
import app.text.TextHolder;
import app.ui.base.MovieDetailDialog;

import android.app.Service;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import io.objectbox.Box;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import channel.remote.ChannelService;
import app.repository.live.LiveRepositoryImpl;
import datasources.SeriesDataSources;
import app.provider.DefaultAppDispatchers;
import app.repository.AppDispatchers;
import helpers.CategoryHelper;
import io.objectbox.BoxStore;
import movies.MoviesRepository;
import app.repository2.MoviesRepositoryImpl;
import app.datastore.AppDataStoreImpl;
import remote.series.SeriesRepository;
import responserepository.ResponseRepositoryImpl;
import series.repository.SeriesRepositoryImpl;
import seriesusecases.SeriesUseCase;
import seriesusecases.SeriesUseCaseSource;
import texts.TextHolderImpl;
import usecases.RepositoryQuery;
import favorites.FavoritesRepository;
import vodusecases.VodUseCase;
import viewmodel.NavViewModel;
import screens.SplashViewModel;
import be.PreferencesViewModel;
import repository.TimeStampRepository;
import retrofit2.Retrofit;
import workers.HiltWorkerFactory;
import workers.WorkerCreator;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Entry point to the graph: builder() collects the ApplicationContextModule, and build() turns it
 * into a SingletonComponent from which every other component is reached.
 */
public final class DaggerApplicationComponent {

  /**
   * Each call gives a new, empty Builder; nothing in the graph exists until build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single required input until build(); no default module is created, so the setter
   * must be called first.
   */
  public static final class Builder {

    /**
     * Stays null until applicationContextModule(...) is called, which is what build() checks.
     */
    public ApplicationContextModule applicationContextModule;

    /**
     * Returns this so calls chain; calling it twice keeps only the later module.
     */
    public final Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    /**
     * Throws IllegalStateException when the module was never set. Each successful call makes an
     * independent SingletonComponent with its own caches, so two builds would also open two
     * BoxStores and two Retrofit services.
     */
    public final ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonComponent(applicationContextModule);
    }
  }

  /**
   * Root of the graph: every field is a provider, and the DoubleCheck-wrapped ones hand out one
   * instance for the whole life of this component.
   */
  public static final class SingletonComponent extends ApplicationComponent {
    /**
     * Self reference passed to the child builders, so all child components reach these same
     * providers.
     */
    public final SingletonComponent singletonComponent = this;

    /**
     * Source of the application Context used by the store, preferences, text and Glide bindings
     * (cases 8, 15, 17, 18).
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Wrapped in SingleCheck, not DoubleCheck, like the other two worker factory fields.
     */
    public Provider<WorkerCreator> categorySynchronizerFactory;

    public Provider<Gson> gsonInstance;

    /**
     * Holds a Retrofit.Builder, not a built Retrofit; case 4 turns it into the ResponseService.
     */
    public Provider<Retrofit.Builder> retrofitInstance;

    /**
     * One remote service shared by the movie, series, time stamp, live and response repositories.
     */
    public Provider<ResponseService> serviceApi;

    /**
     * The single open ObjectBox store; every Box provider below reads it.
     */
    public Provider<BoxStore> boxStore;

    public Provider<Box<CwMovieDto>> movieBox;

    /**
     * Shared by both MoviesRepositoryImpl and SeriesRepositoryImpl, so subtitle rows from either
     * go through the same Box.
     */
    public Provider<Box<CwSubtitleDto>> subtitleBox;

    public Provider<MoviesRepository> movieRepository;

    /**
     * Despite its name this holds the movie VodUseCase built in case 2.
     */
    public Provider<VodUseCase> movieDataSource;

    public Provider<Box<CwSeriesDto>> seriesBox;

    public Provider<Box<CwSeasonDto>> seasonBox;

    public Provider<Box<CwEpisodeDto>> episodeBox;

    public Provider<SeriesRepository> seriesRepository;

    /**
     * Holds the SeriesUseCase built in case 10.
     */
    public Provider<SeriesUseCase> seriesDataSource;

    public Provider<AppDataStore> preferencesStore;

    /**
     * Holds the AppDispatchers object (a DefaultAppDispatchers), which is passed to every
     * ViewModel that takes any argument and to the media worker.
     */
    public Provider<AppDispatchers> settingsRepository;

    public Provider<WorkerCreator> mediaSynchronizerFactory;

    public Provider<WorkerCreator> timeStampRefreshWorkerFactory;

    public Provider<TimeStampRepository> timeStampRepository;

    /**
     * Holds the TextHolder built from the application context, not a channel repository.
     */
    public Provider<TextHolder> channelsRepository;

    public Provider<RequestManager> glideRequestManager;

    /**
     * Holds the ChannelService backed by LiveRepositoryImpl, used by ChannelsViewModel.
     */
    public Provider<ChannelService> responseServiceWrapper;

    /**
     * Holds the RemoteSource backed by ResponseRepositoryImpl; MainViewModel is the only consumer
     * in this graph.
     */
    public Provider<RemoteSource> viewModelHelper;

    /**
     * Only wraps providers and builds nothing, because every SwitchingProvider reads these fields
     * inside get(). All fields must be assigned before the first get(), but their order here does
     * not matter: timeStampRepository (id 22) is set before the factory (id 21) that reads it, and
     * the reverse would work too.
     */
    public SingletonComponent(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      Provider categoryFactory = new SwitchingProvider<>(this, 0);
      // A fresh SwitchingProvider is never a SingleCheck or DoubleCheck, so this always wraps it
      // in SingleCheck. That caches the first factory without DoubleCheck's lock, so concurrent
      // first calls could each build one.
      this.categorySynchronizerFactory = !(categoryFactory instanceof SingleCheck) && !(categoryFactory instanceof DoubleCheck) ? SingleCheck.provider(categoryFactory) : categoryFactory;
      // DoubleCheck builds the value on the first get() under a lock, then returns that same
      // object for the life of this component.
      this.gsonInstance = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
      this.retrofitInstance = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
      this.serviceApi = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
      this.boxStore = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
      this.movieBox = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
      this.subtitleBox = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
      this.movieRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
      this.movieDataSource = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
      this.seriesBox = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
      this.seasonBox = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
      this.episodeBox = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
      this.seriesRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
      this.seriesDataSource = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
      this.preferencesStore = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
      this.settingsRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
      Provider mediaFactory = new SwitchingProvider<>(this, 1);
      // Same SingleCheck wrapping as the category factory, for the media worker factory.
      this.mediaSynchronizerFactory = !(mediaFactory instanceof SingleCheck) && !(mediaFactory instanceof DoubleCheck) ? SingleCheck.provider(mediaFactory) : mediaFactory;
      this.channelsRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
      this.glideRequestManager = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
      this.responseServiceWrapper = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
      this.viewModelHelper = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
      this.timeStampRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
      Provider timeStampFactory = new SwitchingProvider<>(this, 21);
      // Same wrapping again; the factory's repository is read only when it creates a worker.
      this.timeStampRefreshWorkerFactory = !(timeStampFactory instanceof SingleCheck) && !(timeStampFactory instanceof DoubleCheck) ? SingleCheck.provider(timeStampFactory) : timeStampFactory;
    }

    /**
     * Fills the App's worker factory. The map stores the provider fields themselves, not their
     * values, so no factory object is created until a worker of that class is asked for.
     */
    @Override
    public final void inject(App app) {
      // Local copies of the provider fields; the third entry reads timeStampRefreshWorkerFactory
      // directly.
      Provider<WorkerCreator> categoryFactory = categorySynchronizerFactory;
      Provider<WorkerCreator> mediaFactory = this.mediaSynchronizerFactory;
      // Worker factories keyed by worker class name.
      Map<String, Provider<WorkerCreator>> workerFactories = ImmutableMap.of(
          "com.cyleto.zinatv.worker.CategorySynchronizer", categoryFactory,
          "com.cyleto.zinatv.worker.MediaSynchronizer", mediaFactory,
          "com.cyleto.shared.worker.TimeStampRefreshWorker", timeStampRefreshWorkerFactory);
      // Each key is spelled as the full name of the class its factory builds; for example
      // CategorySynchronizer maps to categoryFactory. ImmutableMap.of rejects duplicate keys, so
      // two entries with one name fail here.
      app.workerFactory = new HiltWorkerFactory(workerFactories);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on every call; each retained component it builds shares this singleton.
      return new ActivityRetainedCBuilder(singletonComponent);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per call, again bound to this singleton.
      return new ServiceCBuilder(singletonComponent);
    }

    /**
     * One class serves all 23 singleton bindings, and the int id picks what get() builds. Each
     * get() builds a new object; caching comes only from the SingleCheck or DoubleCheck wrapper
     * the constructor puts around it.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponent singletonComponent;

      /**
       * Fixed at construction; valid ids run from 0 to 22, each used exactly once in the
       * constructor.
       */
      public final int id;

      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        // Case order is not numeric; only the label matters.
        switch (id) {
          case 0:
          // The factory holds no fields, so caching one instance under SingleCheck is enough.
          return (T) new CategorySynchronizerFactory();

          case 21:
          return (T) new WorkerCreator() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              // The repository is fetched inside create(), so it is resolved when a worker is
              // made, not when the factory is. DoubleCheck gives every worker the same
              // TimeStampRepository.
              return new TimeStampRefreshWorker(context, parameters, SwitchingProvider.this.singletonComponent.timeStampRepository.get());
            }
          };

          case 22:
          // Built on the shared service from case 4.
          return (T) new TimeStampRepository(singletonComponent.serviceApi.get());

          case 1:
          return (T) new WorkerCreator() {
            @Override
            public final ListenableWorker create(Context context, WorkerParameters parameters) {
              // The first worker created triggers the whole VOD chain. movieDataSource resolves
              // case 2, which needs case 3, which needs the service (4, then 5, then 6), the movie
              // box (7, then store 8) and the subtitle box (9). seriesDataSource then adds cases
              // 10 to 14.
              return new MediaSynchronizer(context, parameters, SwitchingProvider.this.singletonComponent.movieDataSource.get(),
                  SwitchingProvider.this.singletonComponent.seriesDataSource.get(), SwitchingProvider.this.singletonComponent.preferencesStore.get(), SwitchingProvider.this.singletonComponent.settingsRepository.get());
            }
          };

          // All six use-case parts wrap the same movie repository; two are built from it cast to
          // FavoritesRepository, so the repository must implement that interface or this throws
          // ClassCastException.
          case 2: {
            MoviesRepository repository = singletonComponent.movieRepository.get();
            RepositoryQuery query = new RepositoryQuery(repository);
            GetPackagedVodListUseCase lifecycleUseCase = new GetPackagedVodListUseCase(repository);
            SeriesDataSources dataSources = new SeriesDataSources(repository);
            SeriesDataSources vodDataSources = new SeriesDataSources((FavoritesRepository) repository);
            RepositoryQuery vodQuery = new RepositoryQuery((FavoritesRepository) repository);
            CategoryHelper categoryHelper = new CategoryHelper(repository);
            // Argument order follows VodUseCase's constructor. The two RepositoryQuery and two
            // SeriesDataSources objects are separate instances over one repository, the second of
            // each built from its FavoritesRepository view.
            return (T) new VodUseCase(query, lifecycleUseCase, dataSources, vodDataSources, vodQuery, categoryHelper);
          }

          case 3: {
            ResponseService service = singletonComponent.serviceApi.get();
            Box<CwMovieDto> movieBox = singletonComponent.movieBox.get();
            Box<CwSubtitleDto> subtitleBox = singletonComponent.subtitleBox.get();
            // The movie repository takes the remote service plus two boxes from the one store. Its
            // subtitle box is the same instance case 11 gives the series repository.
            return (T) new MoviesRepositoryImpl(service, movieBox, subtitleBox);
          }

          case 4:
          // Last link of the chain 6, then 5, then 4: Gson configures the Retrofit builder, which
          // yields the ResponseService. Each link is DoubleCheck cached, so one service serves
          // every repository.
          return (T) RemoteModule_ProvideServiceApiFactory.provideServiceApi(singletonComponent.retrofitInstance.get());

          case 5:
          // Needs the cached Gson, so the first service request also builds Gson.
          return (T) RemoteModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance(singletonComponent.gsonInstance.get());

          case 6:
          // Takes no inputs; it is the root of the remote chain.
          return (T) RemoteModule_ProvideGsonInstanceFactory.provideGsonInstance();

          case 7: {
            BoxStore store = singletonComponent.boxStore.get();
            // The first Box request opens the store through case 8; later boxes reuse that open
            // store.
            return (T) store.boxFor(CwMovieDto.class);
          }

          case 8: {
            // Builds the ObjectBox model and opens the store under the app's files dir.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
            // The model declares five entities with id and uid pairs. Ids need not be contiguous
            // or follow declaration order: CwMovieDto uses property ids 1 to 11, then declares 17
            // before 15 and 16.
            ModelBuilder modelBuilder = new ModelBuilder();
            // The last-entity pair equals CwSubtitleDto's pair (6, same uid), the highest of
            // entity ids 1, 3, 4, 5 and 6 used below.
            modelBuilder.lastEntityId(6, 7551601889722783922L);
            // The last-index pair equals the subtitle movieDtoId index (7, same uid), the highest
            // of index ids 2 to 7 used below.
            modelBuilder.lastIndexId(7, 8923119477464634869L);
            modelBuilder.lastRelationId(9, 5186230694181449045L);
            // Each entity opens with entity(), gets its id, its last property pair and its
            // properties, and is closed by entityDone() before the next entity() starts.
            ModelBuilder.EntityBuilder episodeEntity = modelBuilder.entity("CwEpisodeDto");
            episodeEntity.id(1, 4415476422034078494L);
            // Matches duration's pair (11), the highest of this entity's property ids 7, 2, 3, 10,
            // 11 and 9.
            episodeEntity.lastPropertyId(11, 4578504966311444711L);
            episodeEntity.flags(1);
            ModelBuilder.PropertyBuilder episodeBoxId = episodeEntity.property("boxId", 6);
            episodeBoxId.id(7, 5994262018172285820L);
            episodeBoxId.flags(1);
            episodeEntity.property("episode", 5).id(2, 462023744670402901L);
            episodeEntity.property("link", 9).id(3, 8542159663105709001L);
            episodeEntity.property("position", 6).id(10, 9134519339291347045L);
            episodeEntity.property("duration", 6).id(11, 4578504966311444711L);
            // A link property naming the target entity CwSeasonDto and the field seasonDto; it
            // carries its own index id (4).
            ModelBuilder.PropertyBuilder episodeSeason = episodeEntity.property("seasonDtoId", "CwSeasonDto", "seasonDto", 11);
            episodeSeason.id(9, 3168215790370148230L);
            episodeSeason.flags(1544);
            episodeSeason.indexId(4, 2265815913623177190L);
            episodeEntity.entityDone();
            ModelBuilder.EntityBuilder movieEntity = modelBuilder.entity("CwMovieDto");
            movieEntity.id(3, 1357402991329369113L);
            // Pair of lastWatchedTime (17), the highest id here even though it is declared before
            // position (15) and duration (16).
            movieEntity.lastPropertyId(17, 2904473594681024560L);
            ModelBuilder.PropertyBuilder movieBoxId = movieEntity.property("boxId", 6);
            movieBoxId.id(1, 4079563594626217954L);
            movieBoxId.flags(1);
            movieEntity.property("url", 9).id(2, 8324725858690840416L);
            movieEntity.property("description", 9).id(3, 6886598093497244596L);
            movieEntity.property("favorite", 1).id(4, 5645265417043580094L);
            movieEntity.property("genre", 9).id(5, 543541276254555702L);
            // The string id is a property separate from boxId, with its own index (2); CwSeriesDto
            // repeats this shape with index 3.
            ModelBuilder.PropertyBuilder movieId = movieEntity.property("id", 9);
            movieId.id(6, 1965306303550945060L);
            movieId.flags(2048);
            movieId.indexId(2, 5021476204258600784L);
            movieEntity.property("name", 9).id(7, 450878678045343834L);
            movieEntity.property("cover", 9).id(8, 7097779383396750472L);
            movieEntity.property("trailer", 9).id(9, 7334229866212806007L);
            movieEntity.property("poster", 9).id(10, 1412909413426789496L);
            movieEntity.property("thumbnail", 9).id(11, 746027422499267365L);
            movieEntity.property("lastWatchedTime", 6).id(17, 2904473594681024560L);
            movieEntity.property("position", 6).id(15, 8090518311231183604L);
            movieEntity.property("duration", 6).id(16, 3476700830416091034L);
            movieEntity.entityDone();
            ModelBuilder.EntityBuilder seasonEntity = modelBuilder.entity("CwSeasonDto");
            seasonEntity.id(4, 8682226853368892536L);
            // Season has three properties, so its last property pair is seriesDtoId's (3).
            seasonEntity.lastPropertyId(3, 8670662025154661076L);
            seasonEntity.flags(1);
            ModelBuilder.PropertyBuilder seasonBoxId = seasonEntity.property("boxId", 6);
            seasonBoxId.id(1, 8674454336595213818L);
            seasonBoxId.flags(1);
            seasonEntity.property("seasonNumber", 5).id(2, 5669559237850589116L);
            // Links each season to a CwSeriesDto, just as episodes link to seasons, giving series,
            // season and episode chains.
            ModelBuilder.PropertyBuilder seasonSeries = seasonEntity.property("seriesDtoId", "CwSeriesDto", "seriesDto", 11);
            seasonSeries.id(3, 8670662025154661076L);
            seasonSeries.flags(1544);
            seasonSeries.indexId(5, 668781288147989828L);
            seasonEntity.entityDone();
            ModelBuilder.EntityBuilder seriesEntity = modelBuilder.entity("CwSeriesDto");
            seriesEntity.id(5, 1617602913987374541L);
            // Pair of lastWatchedTime (16), the highest of the ids this entity declares: 1, 15, 3
            // to 11 and 16.
            seriesEntity.lastPropertyId(16, 2652582385519891006L);
            ModelBuilder.PropertyBuilder seriesBoxId = seriesEntity.property("boxId", 6);
            seriesBoxId.id(1, 8618668063285393168L);
            seriesBoxId.flags(1);
            seriesEntity.property("season", 9).id(15, 6424730908231656546L);
            seriesEntity.property("description", 9).id(3, 8006385437455663084L);
            seriesEntity.property("favorite", 1).id(4, 5903698519419866310L);
            seriesEntity.property("genre", 9).id(5, 3375243543078316839L);
            ModelBuilder.PropertyBuilder seriesId = seriesEntity.property("id", 9);
            seriesId.id(6, 5192698091301084637L);
            seriesId.flags(2048);
            seriesId.indexId(3, 8030859001731906081L);
            seriesEntity.property("name", 9).id(7, 7209375939915071709L);
            seriesEntity.property("cover", 9).id(8, 7919557360510768741L);
            seriesEntity.property("trailer", 9).id(9, 8700794791530730957L);
            seriesEntity.property("poster", 9).id(10, 1954290099723915284L);
            seriesEntity.property("thumbnail", 9).id(11, 8796887209920878148L);
            seriesEntity.property("lastWatchedTime", 6).id(16, 2652582385519891006L);
            seriesEntity.entityDone();
            ModelBuilder.EntityBuilder subtitleEntity = modelBuilder.entity("CwSubtitleDto");
            // The highest entity id, which is why modelBuilder.lastEntityId repeats this exact
            // pair.
            subtitleEntity.id(6, 7551601889722783922L);
            subtitleEntity.lastPropertyId(5, 5898515227542648270L);
            subtitleEntity.flags(1);
            ModelBuilder.PropertyBuilder subtitleBoxId = subtitleEntity.property("boxId", 6);
            subtitleBoxId.id(1, 4810503808301435388L);
            subtitleBoxId.flags(1);
            subtitleEntity.property("language", 9).id(2, 3994846033926455311L);
            subtitleEntity.property("link", 9).id(3, 4749633728684952376L);
            ModelBuilder.PropertyBuilder subtitleEpisode = subtitleEntity.property("episodeDtoId", "CwEpisodeDto", "episodeDto", 11);
            subtitleEpisode.id(4, 3997166777232937080L);
            subtitleEpisode.flags(1544);
            subtitleEpisode.indexId(6, 4721896507763001611L);
            // A subtitle has two separate links, to an episode (index 6) and to a movie (index 7).
            // The movie link's pair (5) is also this entity's last property pair.
            ModelBuilder.PropertyBuilder subtitleMovie = subtitleEntity.property("movieDtoId", "CwMovieDto", "movieDto", 11);
            subtitleMovie.id(5, 5898515227542648270L);
            subtitleMovie.flags(1544);
            subtitleMovie.indexId(7, 8923119477464634869L);
            subtitleEntity.entityDone();
            // Serialises the declared model; BoxStoreBuilder pairs it with one EntityInfo per
            // entity() name above.
            byte[] model = modelBuilder.build();
            BoxStoreBuilder storeBuilder = new BoxStoreBuilder(model);
            storeBuilder.entity(CwEpisodeDtoEntityInfo.INSTANCE);
            storeBuilder.entity(CwMovieDtoEntityInfo.INSTANCE);
            storeBuilder.entity(CwSeasonDtoEntityInfo.INSTANCE);
            storeBuilder.entity(CwSeriesDtoEntityInfo.INSTANCE);
            storeBuilder.entity(CwSubtitleDtoEntityInfo.INSTANCE);
            // The store lives in objectbox/objectbox under the app's files dir.
            storeBuilder.androidContext(context);
            // Opens the store. The DoubleCheck on boxStore keeps this to one open store per
            // component, shared by every Box provider (7, 9, 12, 13, 14).
            return (T) storeBuilder.build();
          }

          case 9: {
            BoxStore store = singletonComponent.boxStore.get();
            // The subtitle box, handed to both repositories (cases 3 and 11).
            return (T) store.boxFor(CwSubtitleDto.class);
          }

          case 10: {
            // As in case 2, two parts below cast this repository to FavoritesRepository, so the
            // first get() throws ClassCastException unless the series repository implements it.
            SeriesRepository repository = singletonComponent.seriesRepository.get();
            GetPackagedVodListUseCase lifecycleUseCase = new GetPackagedVodListUseCase(repository);
            // The two SeriesUseCaseSource objects differ only in the int passed with the
            // repository: 1 here, 0 for primarySource. They fill the second and the seventh
            // constructor slots.
            SeriesUseCaseSource secondarySource = new SeriesUseCaseSource(repository, 1);
            RepositoryQuery query = new RepositoryQuery(repository);
            SeriesDataSources dataSources = new SeriesDataSources(repository);
            SeriesDataSources vodDataSources = new SeriesDataSources((FavoritesRepository) repository);
            RepositoryQuery vodQuery = new RepositoryQuery((FavoritesRepository) repository);
            SeriesUseCaseSource primarySource = new SeriesUseCaseSource(repository, 0);
            // The slot order must follow SeriesUseCase's constructor; swapping the two sources
            // would compile, since both have the same type.
            return (T) new SeriesUseCase(lifecycleUseCase, secondarySource, query, dataSources, vodDataSources, vodQuery, primarySource);
          }

          case 11: {
            ResponseService service = singletonComponent.serviceApi.get();
            Box<CwSeriesDto> seriesBox = singletonComponent.seriesBox.get();
            Box<CwSeasonDto> seasonBox = singletonComponent.seasonBox.get();
            Box<CwEpisodeDto> episodeBox = singletonComponent.episodeBox.get();
            Box<CwSubtitleDto> subtitleBox = singletonComponent.subtitleBox.get();
            // Takes the service and four boxes, all from the single store; subtitleBox is the one
            // shared with the movie repository.
            return (T) new SeriesRepositoryImpl(service, seriesBox, seasonBox, episodeBox, subtitleBox);
          }

          case 12: {
            BoxStore store = singletonComponent.boxStore.get();
            // Cases 12 to 14 each take one Box from the shared store, one per series-side entity.
            return (T) store.boxFor(CwSeriesDto.class);
          }

          case 13: {
            BoxStore store = singletonComponent.boxStore.get();
            return (T) store.boxFor(CwSeasonDto.class);
          }

          case 14: {
            BoxStore store = singletonComponent.boxStore.get();
            return (T) store.boxFor(CwEpisodeDto.class);
          }

          case 15: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
            // Built with the application context, so the singleton store keeps no activity alive;
            // fragments and ViewModels all get this one instance.
            return (T) new AppDataStoreImpl(context);
          }

          case 16:
          // Has no dependencies; this is the object held in the settingsRepository field.
          return (T) new DefaultAppDispatchers();

          case 17: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
            // One TextHolder, injected into ChannelsFragment and AccountFragment and passed to
            // MainViewModel.
            return (T) new TextHolderImpl(context);
          }

          case 18: {
            // Glide.with on the application context gives a RequestManager tied to the
            // application's lifetime rather than to one fragment. DoubleCheck makes every fragment
            // share this one.
            RequestManager requestManager = Glide.with(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
            return (T) requestManager;
          }

          case 19: {
            ResponseService service = singletonComponent.serviceApi.get();
            // LiveRepositoryImpl becomes the ChannelService that ChannelsViewModel receives.
            return (T) new LiveRepositoryImpl(service);
          }

          case 20: {
            ResponseService service = singletonComponent.serviceApi.get();
            // ResponseRepositoryImpl becomes the RemoteSource that MainViewModel receives.
            return (T) new ResponseRepositoryImpl(service);
          }

          // Reached only for an id outside 0 to 22, which the constructor never passes.
          default: throw new AssertionError(id);
        }
      }

      public SwitchingProvider(SingletonComponent singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
      }
    }
  }

  /**
   * One per retained scope built by ActivityRetainedCBuilder; it caches a lifecycle object and
   * passes itself and the singleton to activity builders.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedCImpl activityRetainedComponent = this;

    public final SingletonComponent singletonComponent;

    /**
     * A raw Provider; getActivityRetainedLifecycle casts its value back.
     */
    public Provider lifecycleProvider;

    public ActivityRetainedCImpl(SingletonComponent singletonComponent) {
      this.singletonComponent = singletonComponent;
      // DoubleCheck makes getActivityRetainedLifecycle return the same object on every call for
      // this retained component, while a new retained component gets its own.
      this.lifecycleProvider = DoubleCheck.provider(new LifecycleProvider<>());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built from this retained one shares it and the singleton.
      return new ActivityCBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Builds a new lifecycle object on each get(); only the DoubleCheck wrapper around it makes
     * that one per retained component.
     */
    public static final class LifecycleProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * A new instance comes from each ViewModelCBuilder.build(). Its 22 providers are not cached, so
   * each get() builds a new ViewModel. The repositories and stores a ViewModel receives come from
   * the singleton and are shared.
   */
  public static final class ViewModelCImpl extends ViewModelComponentBase {
    public ViewModelSwitchingProvider accountPreferenceViewModel;

    public ViewModelSwitchingProvider allMoviesViewModel;

    public ViewModelSwitchingProvider allSeriesViewModel;

    public ViewModelSwitchingProvider categorySearchViewModel;

    public ViewModelSwitchingProvider categoryViewModel;

    public ViewModelSwitchingProvider liveCategoryViewModel;

    public ViewModelSwitchingProvider channelsViewModel;

    public ViewModelSwitchingProvider loginViewModel;

    public ViewModelSwitchingProvider mainMoviesViewModel;

    public ViewModelSwitchingProvider mainSeriesViewModel;

    public ViewModelSwitchingProvider mainViewModel;

    public ViewModelSwitchingProvider movieDetailViewModel;

    public ViewModelSwitchingProvider vodMovieDetailViewModel;

    public ViewModelSwitchingProvider moviesSearchViewModel;

    public ViewModelSwitchingProvider seriesDetailViewModel;

    public ViewModelSwitchingProvider seriesDetailsViewModel;

    public ViewModelSwitchingProvider seriesSearchViewModel;

    public ViewModelSwitchingProvider elveMexViewModel;

    public ViewModelSwitchingProvider vodPreferencesViewModel;

    public ViewModelSwitchingProvider navViewModel;

    public ViewModelSwitchingProvider splashViewModel;

    public ViewModelSwitchingProvider preferencesViewModel;

    /**
     * Each field's id must match a case in ViewModelSwitchingProvider: splashViewModel gets 20,
     * which builds SplashViewModel. A swapped id would hand out the wrong class under a key.
     */
    public ViewModelCImpl(SingletonComponent singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.accountPreferenceViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 0);
      this.allMoviesViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 1);
      this.allSeriesViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 2);
      this.categorySearchViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 3);
      this.categoryViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 4);
      this.liveCategoryViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 5);
      this.channelsViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 6);
      this.loginViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 7);
      this.mainMoviesViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 8);
      this.mainSeriesViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 9);
      this.mainViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 10);
      this.movieDetailViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 11);
      this.vodMovieDetailViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 12);
      this.moviesSearchViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 13);
      this.seriesDetailViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 14);
      this.seriesDetailsViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 15);
      this.seriesSearchViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 16);
      this.elveMexViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 17);
      this.vodPreferencesViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 18);
      this.navViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 19);
      this.splashViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 20);
      this.preferencesViewModel = new ViewModelSwitchingProvider<>(singletonComponent, 21);
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The map is sized for exactly 22 ViewModels; adding one needs the size, the key here and
      // the key set in viewModelFactories changed together.
      ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(22);
      // ImmutableMap's build() throws on a duplicate key, so classes with one simple name are kept
      // apart by full package names. Examples are the two CategoryViewModel and the two
      // MovieDetailViewModel classes.
      builder.put("com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel", accountPreferenceViewModel);
      builder.put("com.cyleto.ui.viewmodels.vod.movies.all.AllMoviesViewModel", allMoviesViewModel);
      builder.put("com.cyleto.ui.viewmodels.vod.series.all.AllSeriesViewModel", allSeriesViewModel);
      builder.put("com.cyleto.ui.live.category.search.CategorySearchViewModel", categorySearchViewModel);
      builder.put("com.cyleto.ui.live.category.CategoryViewModel", categoryViewModel);
      builder.put("com.cyleto.ui.live.viewmodels.CategoryViewModel", liveCategoryViewModel);
      builder.put("com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel", channelsViewModel);
      builder.put("com.cyleto.ui.security.screens.login.LoginViewModel", loginViewModel);
      builder.put("com.cyleto.ui.vod.movies.main.MainMoviesViewModel", mainMoviesViewModel);
      builder.put("com.cyleto.ui.vod.series.main.MainSeriesViewModel", mainSeriesViewModel);
      builder.put("com.cyleto.ui.viewmodels.main.MainViewModel", mainViewModel);
      builder.put("com.cyleto.ui.viewmodels.vod.movies.detail.MovieDetailViewModel", movieDetailViewModel);
      builder.put("com.cyleto.ui.vod.movies.detail.MovieDetailViewModel", vodMovieDetailViewModel);
      builder.put("com.cyleto.ui.viewmodels.vod.movies.search.MoviesSearchViewModel", moviesSearchViewModel);
      builder.put("com.cyleto.ui.viewmodels.vod.series.detail.SeriesDetailViewModel", seriesDetailViewModel);
      builder.put("com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel", seriesDetailsViewModel);
      builder.put("com.cyleto.ui.viewmodels.vod.series.search.SeriesSearchViewModel", seriesSearchViewModel);
      builder.put("com.cyleto.zina.tv.preferences.screens.themes.ElveMexViewModel", elveMexViewModel);
      builder.put("com.cyleto.zina.tv.preferences.screens.vod.VodPreferencesViewModel", vodPreferencesViewModel);
      // These three classes sit outside com.cyleto, and their keys are still their full names.
      builder.put("viewmodel.NavViewModel", navViewModel);
      builder.put("screens.SplashViewModel", splashViewModel);
      builder.put("be.PreferencesViewModel", preferencesViewModel);
      return builder.build();
    }

    /**
     * Like SwitchingProvider but for ViewModels: id picks the class, and every get() returns a new
     * instance with dependencies drawn from the singleton.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      public final SingletonComponent singletonComponent;

      public final int id;

      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        // Cases 3, 4, 5, 7, 19, 20 and 21 take no arguments. Every one of the other fifteen passes
        // settingsRepository, usually after one use case.
        switch (id) {
          case 0: // com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel
          return (T) new AccountPreferenceViewModel(singletonComponent.settingsRepository.get());

          case 1: // com.cyleto.ui.viewmodels.vod.movies.all.AllMoviesViewModel
          return (T) new AllMoviesViewModel(singletonComponent.movieDataSource.get(), singletonComponent.settingsRepository.get());

          case 2: // com.cyleto.ui.viewmodels.vod.series.all.AllSeriesViewModel
          return (T) new AllSeriesViewModel(singletonComponent.seriesDataSource.get(), singletonComponent.settingsRepository.get());

          case 3: // com.cyleto.ui.live.category.search.CategorySearchViewModel
          return (T) new CategorySearchViewModel();

          case 4: // com.cyleto.ui.live.category.CategoryViewModel
          return (T) new CategoryViewModel();

          case 5: // com.cyleto.ui.live.viewmodels.CategoryViewModel
          // Written with its full name because the simple name CategoryViewModel already refers to
          // case 4's class.
          return (T) new com.cyleto.ui.live.viewmodels.CategoryViewModel();

          case 6: // com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel
          return (T) new ChannelsViewModel(singletonComponent.responseServiceWrapper.get(), singletonComponent.settingsRepository.get());

          case 7: // com.cyleto.ui.security.screens.login.LoginViewModel
          return (T) new LoginViewModel();

          case 8: // com.cyleto.ui.vod.movies.main.MainMoviesViewModel
          return (T) new MainMoviesViewModel(singletonComponent.movieDataSource.get(), singletonComponent.settingsRepository.get());

          case 9: // com.cyleto.ui.vod.series.main.MainSeriesViewModel
          return (T) new MainSeriesViewModel(singletonComponent.seriesDataSource.get(), singletonComponent.settingsRepository.get());

          case 10: // com.cyleto.ui.viewmodels.main.MainViewModel
          return (T) new MainViewModel(singletonComponent.viewModelHelper.get(), singletonComponent.settingsRepository.get(), singletonComponent.preferencesStore.get(), singletonComponent.channelsRepository.get());

          case 11: // com.cyleto.ui.viewmodels.vod.movies.detail.MovieDetailViewModel
          return (T) new MovieDetailViewModel(singletonComponent.movieDataSource.get(), singletonComponent.settingsRepository.get());

          case 12: // com.cyleto.ui.vod.movies.detail.MovieDetailViewModel
          // Gets both the movie use case and the movie repository it wraps, so both refer to one
          // singleton repository.
          return (T) new com.cyleto.ui.vod.movies.detail.MovieDetailViewModel(singletonComponent.movieDataSource.get(), singletonComponent.settingsRepository.get(),
              singletonComponent.movieRepository.get());

          case 13: // com.cyleto.ui.viewmodels.vod.movies.search.MoviesSearchViewModel
          return (T) new MoviesSearchViewModel(singletonComponent.movieDataSource.get(), singletonComponent.settingsRepository.get());

          case 14: // com.cyleto.ui.viewmodels.vod.series.detail.SeriesDetailViewModel
          return (T) new SeriesDetailViewModel(singletonComponent.seriesDataSource.get(), singletonComponent.settingsRepository.get());

          case 15: // com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
          // Same pattern for series: the use case and the series repository under it are the same
          // singleton objects.
          return (T) new SeriesDetailsViewModel(singletonComponent.seriesDataSource.get(), singletonComponent.settingsRepository.get(), singletonComponent.seriesRepository.get());

          case 16: // com.cyleto.ui.viewmodels.vod.series.search.SeriesSearchViewModel
          return (T) new SeriesSearchViewModel(singletonComponent.seriesDataSource.get(), singletonComponent.settingsRepository.get());

          case 17: // com.cyleto.zina.tv.preferences.screens.themes.ElveMexViewModel
          return (T) new ElveMexViewModel(singletonComponent.preferencesStore.get(), singletonComponent.settingsRepository.get());

          case 18: // com.cyleto.zina.tv.preferences.screens.vod.VodPreferencesViewModel
          // Gets both repositories directly, not the use cases, plus the preferences store and
          // dispatchers.
          return (T) new VodPreferencesViewModel(singletonComponent.movieRepository.get(), singletonComponent.seriesRepository.get(), singletonComponent.preferencesStore.get(), singletonComponent.settingsRepository.get());

          case 19: // viewmodel.NavViewModel
          return (T) new NavViewModel();

          case 20: // screens.SplashViewModel
          return (T) new SplashViewModel();

          case 21: // be.PreferencesViewModel
          return (T) new PreferencesViewModel();

          // Reached only for an id outside 0 to 21, which ViewModelCImpl never assigns.
          default: throw new AssertionError(id);
        }
      }

      public ViewModelSwitchingProvider(SingletonComponent singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
      }
    }
  }

  /**
   * One per activity; it supplies the ViewModel factory used by the activity and its fragments,
   * and starts fragment components.
   */
  public static final class ActivityCImpl extends ActivityComponentBase {
    public final ActivityCImpl activityComponent = this;

    public final SingletonComponent singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule);
      // Throws NullPointerException if the module yields no Application, before any key set is
      // built.
      Preconditions.checkNotNull(application);
      // The 16 names after the first six, in the same order as the map in getHiltViewModelMap.
      String[] laterKeys = {"com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel",
          "com.cyleto.ui.security.screens.login.LoginViewModel",
          "com.cyleto.ui.vod.movies.main.MainMoviesViewModel", "com.cyleto.ui.vod.series.main.MainSeriesViewModel",
          "com.cyleto.ui.viewmodels.main.MainViewModel",
          "com.cyleto.ui.viewmodels.vod.movies.detail.MovieDetailViewModel",
          "com.cyleto.ui.vod.movies.detail.MovieDetailViewModel",
          "com.cyleto.ui.viewmodels.vod.movies.search.MoviesSearchViewModel",
          "com.cyleto.ui.viewmodels.vod.series.detail.SeriesDetailViewModel",
          "com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel",
          "com.cyleto.ui.viewmodels.vod.series.search.SeriesSearchViewModel",
          "com.cyleto.zina.tv.preferences.screens.themes.ElveMexViewModel",
          "com.cyleto.zina.tv.preferences.screens.vod.VodPreferencesViewModel",
          "viewmodel.NavViewModel", "screens.SplashViewModel", "be.PreferencesViewModel"};
      // The key set holds the same 22 names as getHiltViewModelMap: 6 set directly plus 16 copied
      // at index 6, so 6 plus 16 fills all 22 slots.
      String[] keys = new String[22];
      keys[0] = "com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel";
      keys[1] = "com.cyleto.ui.viewmodels.vod.movies.all.AllMoviesViewModel";
      keys[2] = "com.cyleto.ui.viewmodels.vod.series.all.AllSeriesViewModel";
      keys[3] = "com.cyleto.ui.live.category.search.CategorySearchViewModel";
      keys[4] = "com.cyleto.ui.live.category.CategoryViewModel";
      keys[5] = "com.cyleto.ui.live.viewmodels.CategoryViewModel";
      // Copy length 16 must equal laterKeys.length; a mismatch leaves null slots or throws.
      System.arraycopy(laterKeys, 0, keys, 6, 16);
      // ImmutableSet.copyOf drops repeated names without error, so the set keeps 22 entries only
      // while every name is distinct.
      Set<String> viewModelKeys = ImmutableSet.copyOf(keys);
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
      // Each call builds a new key set, builder and factory. The builder carries only the
      // singleton and retained components and creates a ViewModelCImpl on each build().
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelCBuilder);
    }

    public ActivityCImpl(SingletonComponent singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder per call; every fragment component it builds shares this activity component.
      return new FragmentCBuilder(singletonComponent, activityRetainedComponent, activityComponent);
    }
  }

  /**
   * Each inject method assigns fields on one fragment type straight from singleton providers, so
   * every fragment gets the same Glide manager, store and TextHolder objects.
   */
  public static final class FragmentCImpl extends FragmentComponentBase {
    public final SingletonComponent singletonComponent;

    public final ActivityCImpl activityComponent;

    @Override
    public final void injectMainSeriesFragment(MainSeriesFragment mainSeriesFragment) {
      // MainSeriesFragment needs both the shared Glide manager and the preferences store;
      // MainMoviesFragment gets the same pair.
      mainSeriesFragment.glide = singletonComponent.glideRequestManager.get();
      mainSeriesFragment.dataStore = singletonComponent.preferencesStore.get();
    }

    @Override
    public final void injectInto(ChannelsFragment channelsFragment) {
      channelsFragment.glide = singletonComponent.glideRequestManager.get();
      // The TextHolder comes from the field named channelsRepository.
      channelsFragment.textHolder = singletonComponent.channelsRepository.get();
    }

    @Override
    public final void inject(SeriesDetailsFragment seriesDetailsFragment) {
      seriesDetailsFragment.glide = singletonComponent.glideRequestManager.get();
    }

    @Override
    public final void inject(AccountFragment accountFragment) {
      // AccountFragment receives only the TextHolder and no Glide manager.
      accountFragment.textHolder = singletonComponent.channelsRepository.get();
    }

    @Override
    public final void inject(SeriesSearchFragment seriesSearchFragment) {
      seriesSearchFragment.glide = singletonComponent.glideRequestManager.get();
    }

    @Override
    public final void inject(InjectableFragment injectableFragment) {
      // Fragments of this type receive the same Glide manager as the rest.
      injectableFragment.glide = singletonComponent.glideRequestManager.get();
    }

    @Override
    public final void injectMoviesSearchFragment(MoviesSearchFragment moviesSearchFragment) {
      moviesSearchFragment.glide = singletonComponent.glideRequestManager.get();
    }

    @Override
    public final void inject(MovieDetailDialog movieDetailDialog) {
      // The detail dialog shares the application-wide Glide manager too.
      movieDetailDialog.glide = singletonComponent.glideRequestManager.get();
    }

    @Override
    public final void inject(MainMoviesFragment mainMoviesFragment) {
      mainMoviesFragment.glide = singletonComponent.glideRequestManager.get();
      mainMoviesFragment.dataStore = singletonComponent.preferencesStore.get();
    }

    public FragmentCImpl(SingletonComponent singletonComponent, ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so fragments see the same 22 ViewModel keys; a new factory
      // object is still created per call.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject() {
    }

    @Override
    public final void injectFragment() {
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void injectFourthPlainFragment() {
    }

    @Override
    public final void injectFifthPlainFragment() {
    }

    @Override
    public final void injectSixthPlainFragment() {
    }

    @Override
    public final void injectSeventhPlainFragment() {
    }

    @Override
    public final void injectEighthPlainFragment() {
    }

    @Override
    public final void injectNinthPlainFragment() {
    }

    @Override
    public final void injectTenthPlainFragment() {
    }

    @Override
    public final void injectEleventhPlainFragment() {
    }
  }

  /**
   * build() needs savedStateHandle(...) first and throws IllegalStateException otherwise;
   * savedStateHandle itself throws NullPointerException on null.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle owner;

    public final SingletonComponent singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public ViewModelCBuilder(SingletonComponent singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.owner = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public final ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(owner, SavedStateHandle.class);
      // Every build gives a new ViewModelCImpl with uncached providers, tied to the same
      // singleton.
      return new ViewModelCImpl(singletonComponent, activityRetainedComponent);
    }
  }

  /**
   * build() throws IllegalStateException unless fragment(...) was called with a non-null fragment.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public Fragment fragment;

    public final SingletonComponent singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public final ActivityCImpl activityComponent;

    public FragmentCBuilder(SingletonComponent singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public final FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Fragment components share this builder's activity component, which serves them the
      // ViewModel factory.
      return new FragmentCImpl(singletonComponent, activityComponent);
    }
  }

  /**
   * build() throws IllegalStateException unless activity(...) was called with a non-null activity.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;

    public final SingletonComponent singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public ActivityCBuilder(SingletonComponent singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public final ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each build gives a fresh activity component that shares the given retained component.
      return new ActivityCImpl(singletonComponent, activityRetainedComponent);
    }
  }

  /**
   * Needs no input, so build() can be called right away.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponent singletonComponent;

    public ActivityRetainedCBuilder(SingletonComponent singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public final ActivityRetainedComponent build() {
      // Each build makes a new retained component, and with it a new cached lifecycle object.
      return new ActivityRetainedCImpl(singletonComponent);
    }
  }

  /**
   * build() throws IllegalStateException unless service(...) was called with a non-null service.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonComponent singletonComponent;

    public Service service;

    public ServiceCBuilder(SingletonComponent singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public final ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public final ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  public static final class ServiceCImpl implements ServiceComponent, GeneratedComponent {
  }
}
