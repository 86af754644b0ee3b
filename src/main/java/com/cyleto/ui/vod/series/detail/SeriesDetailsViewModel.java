/*
 * Holds the series details screen's state as MutableStateFlow fields, each paired with a read-only
 * StateFlow view, and changes that state through handleAction, which dispatches on the
 * SeriesAction subtype. Dismiss, selection, episode list, favorite flag, current series and
 * loading updates take effect at once on the calling thread. Fetching seasons, adding and deleting
 * favorites, upserting watch time and loading a local series each launch a coroutine in
 * viewModelScope and pass it this view model. applySeriesProgress writes the progress of the
 * series in seriesFlow into the Episode objects already held in seasonsFlow and then raises the
 * loading flag, so the seasons must be loaded before it runs.
 */
package com.cyleto.ui.vod.series.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.cyleto.domain.model.vod.series.Series;

import app.repository.AppDispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.vod.series.AddToFavoriteCoroutineKt;
import app.vod.series.DeleteFromFavoriteCoroutineKt;
import app.vod.series.LoadLocalSeriesCoroutineKt;
import app.vod.series.GetSeriesSeasonsCoroutineKt;
import app.vod.series.UpsertEpisodeWatchTimeCoroutineKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import seriesusecases.SeriesUseCase;

import ui.state.SeriesDetailsState;
import app.favorite.FavoriteState;
import series.action.SeriesAction;
import series.response.Episode;
import series.response.Season;
import remote.series.SeriesRepository;

@SuppressWarnings("unchecked")
public final class SeriesDetailsViewModel extends ViewModel {
    /**
     * Set once by the constructor; of the three, only dispatcher is read within this class, as the
     * launch context.
     */
    public final SeriesUseCase useCase;
    public final AppDispatchers dispatcher;
    public final SeriesRepository seriesRepo;

    /**
     * Each MutableStateFlow below is paired with a read-only StateFlow view of the same state for
     * observers; seasons start as an empty list, for which SetEpisodes finds no valid index.
     */
    public final MutableStateFlow<List<Season>> seasonsFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final StateFlow<List<Season>> seasonsStateFlow = FlowKt.asStateFlow(seasonsFlow);

    /**
     * Episodes of the selected season, replaced as a whole by SetEpisodes and emptied by Dismiss.
     */
    public final MutableStateFlow<List<Episode>> episodesFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final StateFlow<List<Episode>> episodesStateFlow = FlowKt.asStateFlow(episodesFlow);

    /**
     * A new SeriesDetailsState object is built and set on every SelectSeason and SelectEpisode, so
     * collectors see each selection change.
     */
    public final MutableStateFlow<SeriesDetailsState> selection = StateFlowKt.MutableStateFlow(new SeriesDetailsState());
    public final StateFlow<SeriesDetailsState> selectionStateFlow = FlowKt.asStateFlow(selection);

    /**
     * InitFavoriteState replaces this with a state built from the flag and a null second field.
     */
    public final MutableStateFlow<FavoriteState> playerState = StateFlowKt.MutableStateFlow(new FavoriteState());
    public final StateFlow<FavoriteState> playerStateFlow = FlowKt.asStateFlow(playerState);

    /**
     * Both series flows start null; SetCurrentSeries writes selectedSeries, while series is the
     * flow that applySeriesProgress reads.
     */
    public final MutableStateFlow<Series> selectedSeries = StateFlowKt.MutableStateFlow((Series) null);
    public final StateFlow<Series> selectedSeriesFlow = FlowKt.asStateFlow(selectedSeries);

    public final MutableStateFlow<Series> series = StateFlowKt.MutableStateFlow((Series) null);
    public final StateFlow<Series> seriesFlow = FlowKt.asStateFlow(series);

    /**
     * Starts false; this class writes it only through setLoading.
     */
    public final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(false);
    public final StateFlow<Boolean> loadingFlow = FlowKt.asStateFlow(loading);
    public SeriesDetailsViewModel(SeriesUseCase useCase, AppDispatchers dispatcher, SeriesRepository seriesRepo){
        super();
        this.useCase = useCase;
        this.dispatcher = dispatcher;
        this.seriesRepo = seriesRepo;
    }

    /**
     * Checks the concrete SeriesAction type in a fixed instanceof chain; a null action or one
     * matching no branch is ignored. The coroutine branches return at once, before their work
     * finishes.
     */
    public final void handleAction(SeriesAction action) {

        // Resets seasons, episodes and selection; the favorite state, both series flows and the
        // loading flag keep their values.
        if(action instanceof SeriesAction.Dismiss) {
            this.seasonsFlow.setValue(CollectionsKt.emptyList());
            this.episodesFlow.setValue(CollectionsKt.emptyList());
            this.selection.setValue(new SeriesDetailsState());
        }
        else if(action instanceof SeriesAction.GetSeriesSeasons){
            final SeriesAction.GetSeriesSeasons action1 = (SeriesAction.GetSeriesSeasons) action;
            // Launched in viewModelScope, so the job is cancelled when the view model is cleared;
            // dispatcher.getScope() is passed as the context, which decides where the work runs.
            // The later launches use the same pattern.
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    dispatcher.getScope(),
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> GetSeriesSeasonsCoroutineKt.GetSeriesSeasonsCoroutine(this, action1.url, continuation)
            );
        }
        else if(action instanceof SeriesAction.SelectSeason){
            final  SeriesAction.SelectSeason action1 = (SeriesAction.SelectSeason) action;
            this.selection.setValue(
                    SeriesDetailsState.copy$default(this.selection.getValue(), action1.index, 0, 2)
            );

        }
        else if(action instanceof SeriesAction.SetEpisodes){
            final  SeriesAction.SetEpisodes action1 = (SeriesAction.SetEpisodes) action;
            // Only the upper bound is checked: with 3 seasons, index 3 is ignored, while a
            // negative index still reaches get and throws.
            if (action1.seasonIndex < seasonsStateFlow.getValue().size()) {

                // The season's own list object is set, so both flows hold the same Episode
                // instances.
                this.episodesFlow.setValue(
                        this.seasonsFlow.getValue().get(action1.seasonIndex).episodeList
                );
            }

        }
        else if(action instanceof SeriesAction.SelectEpisode){
            final  SeriesAction.SelectEpisode action1 = (SeriesAction.SelectEpisode) action;
            this.selection.setValue(
                    SeriesDetailsState.copy$default(this.selection.getValue(), 0, action1.index, 1)
            );
        }
        else if(action instanceof SeriesAction.InitFavoriteState){
            final  SeriesAction.InitFavoriteState action1 = (SeriesAction.InitFavoriteState) action;

            // The previous second field is dropped, not carried over.
            this.playerState.setValue(new FavoriteState(action1.isFavorite, null));
        }
        else if(action instanceof SeriesAction.AddToFavorite){
            final  SeriesAction.AddToFavorite action1 = (SeriesAction.AddToFavorite) action;
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    dispatcher.getScope(),
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> AddToFavoriteCoroutineKt.addToFavoriteCoroutine(action1.contentID, this, continuation)
            );
        }
        else if(action instanceof SeriesAction.DeleteFromFavorite) {
            final SeriesAction.DeleteFromFavorite action1 = (SeriesAction.DeleteFromFavorite) action;
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    dispatcher.getScope(),
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> DeleteFromFavoriteCoroutineKt.deleteFromFavoriteCoroutine(action1.contentID, this, continuation)
            );
        }
        else if(action instanceof SeriesAction.SetCurrentSeries){
            final SeriesAction.SetCurrentSeries action1 = (SeriesAction.SetCurrentSeries) action;
            // Retries compareAndSet until the new series replaces whatever value was just read, so
            // the loop always ends with action1.series stored.
            MutableStateFlow<Series> ss =  selectedSeries;
            Series series = action1.series;
            while (true) {
                Series ess =  ss.getValue();
                if (ss.compareAndSet(ess, series)) {
                    break;
                }
            }
        }
        else if(action instanceof SeriesAction.UpsertSeriesToCw){
            final SeriesAction.UpsertSeriesToCw action1 = (SeriesAction.UpsertSeriesToCw) action;

            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    dispatcher.getScope(),
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> UpsertEpisodeWatchTimeCoroutineKt.UpsertEpisodeWatchTimeCoroutine(this, action1.watchTime, action1.duration, continuation)
            );
        }
        else if (action instanceof SeriesAction.GetLocalSeries){
            final SeriesAction.GetLocalSeries action1 = (SeriesAction.GetLocalSeries) action;
            System.out.println("getting Local Series ");
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    dispatcher.getScope(),
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadLocalSeriesCoroutineKt.loadLocalSeriesCoroutine(this, action1.id, continuation)
            );
        }
        else if(action instanceof SeriesAction.UpdateSyncDone){
            final SeriesAction.UpdateSyncDone action1 = (SeriesAction.UpdateSyncDone) action;
            // The action's done flag is stored as the loading value without change.
            setLoading(action1.done);
        }

    }

    /**
     * Uses the same retry-until-swap loop as SetCurrentSeries; whatever the old value was, it ends
     * with isLoading stored.
     */
    public final void setLoading(boolean isLoading){
        final MutableStateFlow<Boolean> s = this.loading;
        while(true){
            Boolean old= s.getValue();
            if(s.compareAndSet(old, isLoading)){
                break;
            }
        }
    }


    // Copies the stored watch position and duration of each episode into the loaded seasons.
    public static final void applySeriesProgress(SeriesDetailsViewModel vm) {
        // With no series in seriesFlow nothing is merged, but loading is still set to true below.
        Series vc = vm.seriesFlow.getValue();
        if (vc != null) {

            Iterable<Season> newIterable = vc.getSeasonList();
            if (newIterable != null) {
                for (Season s : newIterable) {
                    // s.season is used directly as the index into the loaded seasons list, and
                    // episode.episode - 1 as the index into that season's episodes: season 1,
                    // episode 3 updates seasons.get(1).episodeList.get(2). An index past the end
                    // of either list throws IndexOutOfBoundsException.
                    int season = s.season;
                    Iterable<Episode> eps = s.episodeList;

                    for (Episode episode : eps) {

                        Episode oldEpisode =  vm.seasonsStateFlow.getValue().get(season).episodeList.get(episode.episode - 1);
                        // The Episode is changed in place and the seasons list is not replaced, so
                        // seasonsStateFlow emits no new value for this change.
                        Episode episodeState = oldEpisode;
                        episodeState.position = episode.position;
                        episodeState.duration = episode.duration;

                    }

                }

            }


        }
        vm.setLoading(true);
    }
}
