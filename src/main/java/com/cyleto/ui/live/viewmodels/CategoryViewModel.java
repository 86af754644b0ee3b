/*
 * Keeps the category screen's state in one flow seeded with a default CategoryFragmentState.
 */
package com.cyleto.ui.live.viewmodels;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.live.category.CategoryFragmentState;

public final class CategoryViewModel extends ViewModel {
    public final StateFlow state;
    public final MutableStateFlow mutableState;

    public CategoryViewModel() {
        MutableStateFlow _state = StateFlowKt.MutableStateFlow(new CategoryFragmentState(null, null, false, 7, null));
        this.mutableState = (MutableStateFlow) _state;
        // state is a read-only view of the same flow, so every write to mutableState shows up
        // there.
        this.state = FlowKt.asStateFlow(_state);
    }
}
