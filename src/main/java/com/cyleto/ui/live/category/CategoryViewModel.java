/*
 * handleEvent rebuilds the state by copying it with one list replaced, so each list action emits a
 * new value to collectors of the read-only view.
 */
package com.cyleto.ui.live.category;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

import app.model.Category;
import app.model.SubCategory;

import java.util.List;

import app.live.category.CategoryAction;
import app.live.category.CategoryState;

/**
 * Holds category screen state in a flow. List updates replace the state at once, and the parent
 * selection is stored directly.
 */
public final class CategoryViewModel extends ViewModel {

    public final MutableStateFlow<CategoryState> _state;
    public final StateFlow<CategoryState> state;

    public CategoryViewModel() {
        // Mask 3 leaves both list fields at the state class's defaults.
        MutableStateFlow<CategoryState> flow = StateFlowKt.MutableStateFlow(new CategoryState(null, null, 3, null));
        _state = flow;
        state = FlowKt.asStateFlow(flow);
    }

    /**
     * Not part of the flow, so changing it notifies no collector; it stays null until a
     * SetParentCategory action arrives.
     */
    public Category selected;

    /**
     * Action types other than the three checked here are ignored.
     */
    public final void handleEvent(CategoryAction action) {

        if (action instanceof CategoryAction.SetCategories) {

            List<Category> categories = ((CategoryAction.SetCategories) action).categories;
            // Mask 2 keeps the current subcategories.
            _state.setValue(CategoryState.copy$default(_state.getValue(), categories, null, 2));

        } else if (action instanceof CategoryAction.SetSubCategories) {

            List<SubCategory> subCategories = ((CategoryAction.SetSubCategories) action).subCategories;
            // Mask 1 keeps the current categories.
            _state.setValue(CategoryState.copy$default(_state.getValue(), null, subCategories, 1));

        } else if (action instanceof CategoryAction.SetParentCategory) {

            selected = ((CategoryAction.SetParentCategory) action).category;

        }

    }

}
