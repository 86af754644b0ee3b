package categories;

import androidx.lifecycle.k0_2;

import dg.l1_2;

import app.state.LoadState;

import gg.m_2;
import gg.o_2;
import gg.v_2;

import intent.MoviesIntent;

import java.util.ArrayList;
import java.util.List;

import kf.e_2;
import kf.k_2;

import uf.i_2;

import uistate.MoviesUiState;
import uistate.VodCardPosition;

import vod.PackagedCategoryItem;
import vod.SeriesCategory;
import vod.VodItem;
import vod.VodMappers;
import vod.VodType;

public abstract class CategoryViewModel2 extends k0_2 {
    public final o_2 categories;
    public final o_2 state;
    public final v_2 mutableCategories;
    public final v_2 mutableState;

    public CategoryViewModel2() {
        // Mask 31 sets all five bits, so every field takes its default value.
        m_2 stateFlow = l1_2.a(new MoviesUiState(null, null, 0, null, null, 31, null));
        this.mutableState = (v_2) stateFlow;
        this.state = new o_2<>(stateFlow);
        m_2 categoriesFlow = l1_2.a(kf.m_2.f);
        this.mutableCategories = (v_2) categoriesFlow;
        this.categories = new o_2<>(categoriesFlow);
    }

    public abstract void submitItems(List<PackagedCategoryItem> items);

    public final void prepareCategories(List<SeriesCategory<VodItem>> categories) {
        List<SeriesCategory<VodItem>> mutableList = k_2.Q(categories);
        List<SeriesCategory<VodItem>> list = new ArrayList<>();
        for (SeriesCategory<VodItem> next : mutableList) {
            // Empty categories are dropped so no row shows nothing but a "See More" entry.
            if (!next.items.isEmpty()) {
                list.add(next);
            }
        }
        // The list is sized from the filtered list, so only categories that still hold items are
        // counted.
        List<SeriesCategory<VodItem>> arrayList = new ArrayList<>(e_2.z(list));
        for (SeriesCategory<VodItem> category : list) {
            i_2.f(category, "<this>");
            List items = category.items;
            String categoryName = category.categoryName;
            String categoryLink = category.categoryLink;
            VodItem empty = VodMappers.EMPTY;
            i_2.f(categoryName, "categoryName");
            i_2.f(categoryLink, "categoryLink");
            VodType.CategoryLink link = new VodType.CategoryLink(categoryName, categoryLink);
            // Each non-empty category gets a trailing "See More" entry linking to the full category.
            items.add(new VodItem("", false, "", "extra_see_more_item_id", "See More", "", null, "", "", link));
            arrayList.add(category);
        }
        v_2 stateFlow = this.mutableState;
        // Mask 15 keeps the first four fields and replaces only the load state with Idle, marking
        // loading as finished before the categories are published.
        stateFlow.setValue(MoviesUiState.copy$default((MoviesUiState) stateFlow.getValue(), null, null, 0, null, new LoadState.Idle(null, 1, null), 15));
        this.mutableCategories.setValue(arrayList);
    }

    /**
     * Each intent updates exactly one field; the mask passed to copy$default keeps every field
     * whose bit is set. For example, 30 is binary 11110, so only the focused movie, bit 1, is
     * replaced.
     */
    public final void handleAction(MoviesIntent action) {
        if (action instanceof MoviesIntent.MoviesLoaded) {
            submitItems(((MoviesIntent.MoviesLoaded) action).items);

        } else if (action instanceof MoviesIntent.FocusedMovieChanged) {
            VodItem focusedMovie = ((MoviesIntent.FocusedMovieChanged) action).focusedMovie;
            v_2 stateFlow = this.mutableState;
            stateFlow.setValue(MoviesUiState.copy$default((MoviesUiState) stateFlow.getValue(), focusedMovie, null, 0, null, null, 30));

        } else if (action instanceof MoviesIntent.SelectedMovieChanged) {
            VodItem selectedMovie = ((MoviesIntent.SelectedMovieChanged) action).selectedMovie;
            v_2 stateFlow = this.mutableState;
            stateFlow.setValue(MoviesUiState.copy$default((MoviesUiState) stateFlow.getValue(), null, selectedMovie, 0, null, null, 29));

        } else if (action instanceof MoviesIntent.PositionChanged) {
            int position = ((MoviesIntent.PositionChanged) action).position;
            v_2 stateFlow = this.mutableState;
            stateFlow.setValue(MoviesUiState.copy$default((MoviesUiState) stateFlow.getValue(), null, null, position, null, null, 27));

        } else if (action instanceof MoviesIntent.CardPositionChanged) {
            VodCardPosition cardPosition = ((MoviesIntent.CardPositionChanged) action).cardPosition;
            v_2 stateFlow = this.mutableState;
            stateFlow.setValue(MoviesUiState.copy$default((MoviesUiState) stateFlow.getValue(), null, null, 0, cardPosition, null, 23));

        } else if (action instanceof MoviesIntent.Reset) {
            v_2 stateFlow = this.mutableState;
            MoviesUiState value = (MoviesUiState) stateFlow.getValue();
            VodItem vodItem = VodMappers.EMPTY;
            // Mask 16 keeps only the load state, so Reset clears both movies to EMPTY, position to
            // 0 and the card position to (0, 0), whatever they held.
            stateFlow.setValue(MoviesUiState.copy$default(value, vodItem, vodItem, 0, new VodCardPosition(0, 0), null, 16));

        }
    }
}
