/*
 * Keeps the UI state for a screen of VOD categories in two state flows, each exposed both as a
 * mutable flow and as a read-only view of it. handleAction dispatches MoviesIntent values:
 * MoviesLoaded hands its items to the abstract submitItems, and the other intents rewrite fields
 * of MoviesUiState through copy. prepareCategories drops empty categories and appends a See More
 * item to each one left. It then sets the load state to Idle and publishes the list.
 */
package categories;

import androidx.lifecycle.ViewModel;

import app.state.LoadState;

import intent.MoviesIntent;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import uistate.MoviesUiState;
import uistate.VodCardPosition;

import vod.PackagedCategoryItem;
import vod.SeriesCategory;
import vod.VodItem;
import vod.VodMappers;
import vod.VodType;

public abstract class CategoryViewModel2 extends ViewModel {
    /**
     * Read-only view of mutableCategories, which starts as an empty list until prepareCategories
     * publishes.
     */
    public final StateFlow<List<SeriesCategory<VodItem>>> categories;
    /**
     * Read-only view of mutableState, which starts from a default-constructed MoviesUiState.
     */
    public final StateFlow<MoviesUiState> state;
    public final MutableStateFlow<List<SeriesCategory<VodItem>>> mutableCategories;
    public final MutableStateFlow<MoviesUiState> mutableState;

    public CategoryViewModel2() {
        // Every field takes its default value.
        MutableStateFlow<MoviesUiState> stateFlow = StateFlowKt.MutableStateFlow(new MoviesUiState());
        this.mutableState = stateFlow;
        this.state = FlowKt.asStateFlow(stateFlow);
        MutableStateFlow<List<SeriesCategory<VodItem>>> categoriesFlow = StateFlowKt.MutableStateFlow(CollectionsKt.<SeriesCategory<VodItem>>emptyList());
        this.mutableCategories = categoriesFlow;
        this.categories = FlowKt.asStateFlow(categoriesFlow);
    }

    /**
     * handleAction calls this with the items of a MoviesLoaded intent, and the subclass decides
     * how they become categories.
     */
    public abstract void submitItems(List<PackagedCategoryItem> items);

    /**
     * Example: three categories with 5, 0 and 2 items publish only the first and third, and each
     * of those gets one See More entry added through getItems().add.
     */
    public final void prepareCategories(List<SeriesCategory<VodItem>> categories) {
        List<SeriesCategory<VodItem>> mutableList = CollectionsKt.toMutableList(categories);
        List<SeriesCategory<VodItem>> list = new ArrayList<>();
        for (SeriesCategory<VodItem> next : mutableList) {
            // Empty categories are filtered out here, so none of them gets a See More entry or is
            // published.
            if (!next.getItems().isEmpty()) {
                list.add(next);
            }
        }
        // Sized to the filtered count, since each kept category is added exactly once.
        List<SeriesCategory<VodItem>> arrayList = new ArrayList<>(list.size());
        for (SeriesCategory<VodItem> category : list) {
            Intrinsics.checkNotNullParameter(category, "<this>");
            List<VodItem> items = category.getItems();
            String categoryName = category.getTitle();
            String categoryLink = category.getId();
            VodItem empty = VodMappers.EMPTY;
            // The title and id are checked before the link is built, so a null fails here with its
            // parameter name.
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            Intrinsics.checkNotNullParameter(categoryLink, "categoryLink");
            VodType.All link = new VodType.All(categoryName, categoryLink);
            // Each non-empty category gets a trailing "See More" entry linking to the full category.
            items.add(new VodItem("", false, "", "extra_see_more_item_id", "See More", "", null, "", "", link));
            arrayList.add(category);
        }
        MutableStateFlow<MoviesUiState> stateFlow = this.mutableState;
        // Keeps the first four fields and replaces only the load state with Idle, marking
        // loading as finished before the categories are published.
        MoviesUiState old = stateFlow.getValue();
        stateFlow.setValue(old.copy(old.focusedMovie, old.selectedMovie, old.position, old.cardPosition, new LoadState.Idle()));
        // Set after the state update, so an observer of both flows sees Idle no later than the new
        // list.
        this.mutableCategories.setValue(arrayList);
    }

    /**
     * Each intent updates exactly one field and keeps the others.
     */
    public final void handleAction(MoviesIntent action) {
        // MoviesLoaded changes no state here and only forwards the items. Any intent matched by no
        // branch is ignored without error.
        if (action instanceof MoviesIntent.MoviesLoaded) {
            submitItems(((MoviesIntent.MoviesLoaded) action).items);

        } else if (action instanceof MoviesIntent.FocusedMovieChanged) {
            VodItem focusedMovie = ((MoviesIntent.FocusedMovieChanged) action).focusedMovie;
            MoviesUiState old = this.mutableState.getValue();
            this.mutableState.setValue(old.copy(focusedMovie, old.selectedMovie, old.position, old.cardPosition, old.loadState));

        } else if (action instanceof MoviesIntent.SelectedMovieChanged) {
            VodItem selectedMovie = ((MoviesIntent.SelectedMovieChanged) action).selectedMovie;
            MoviesUiState old = this.mutableState.getValue();
            this.mutableState.setValue(old.copy(old.focusedMovie, selectedMovie, old.position, old.cardPosition, old.loadState));

        } else if (action instanceof MoviesIntent.PositionChanged) {
            // The position is stored as given, with no range check, so any int, including a
            // negative one, passes through.
            int position = ((MoviesIntent.PositionChanged) action).position;
            MoviesUiState old = this.mutableState.getValue();
            this.mutableState.setValue(old.copy(old.focusedMovie, old.selectedMovie, position, old.cardPosition, old.loadState));

        } else if (action instanceof MoviesIntent.CardPositionChanged) {
            VodCardPosition cardPosition = ((MoviesIntent.CardPositionChanged) action).cardPosition;
            MoviesUiState old = this.mutableState.getValue();
            this.mutableState.setValue(old.copy(old.focusedMovie, old.selectedMovie, old.position, cardPosition, old.loadState));

        } else if (action instanceof MoviesIntent.Reset) {
            MutableStateFlow<MoviesUiState> stateFlow = this.mutableState;
            MoviesUiState value = stateFlow.getValue();
            VodItem vodItem = VodMappers.EMPTY;
            // Keeps only the load state, so Reset clears both movies to EMPTY, position to
            // 0 and the card position to (0, 0), whatever they held.
            stateFlow.setValue(value.copy(vodItem, vodItem, 0, new VodCardPosition(0, 0), value.loadState));

        }
    }
}
