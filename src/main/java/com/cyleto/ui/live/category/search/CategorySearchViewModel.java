/*
 * Holds the category search state in a flow that starts from a default state, exposing it
 * read-only while updateState replaces it wholesale.
 */
package com.cyleto.ui.live.category.search;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.category.search.CategorySearchState;

public final class CategorySearchViewModel extends ViewModel {

    public final MutableStateFlow<CategorySearchState> _state;

    public final StateFlow<CategorySearchState> state;

    public CategorySearchViewModel() {
        MutableStateFlow<CategorySearchState> flow = StateFlowKt.MutableStateFlow(new CategorySearchState());
        _state = flow;
        state = FlowKt.asStateFlow(flow);
    }

    public final void updateState(CategorySearchState newState) {
        // StateFlow drops a value equal to the current one, so collectors only see changed states.
        _state.setValue(newState);
    }

}
