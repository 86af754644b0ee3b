package com.cyleto.ui.live.category.search;

import androidx.lifecycle.ViewModel;

import dg.l1_2;

import gg.m_2;
import gg.o_2;
import gg.v_2;

import app.category.search.CategorySearchState;

public final class CategorySearchViewModel extends ViewModel {

    public final v_2 _state;

    public final o_2<CategorySearchState> state;

    public CategorySearchViewModel() {
        // Mask 7 means all three state arguments use their defaults.
        m_2 flow = l1_2.a(new CategorySearchState(null, null, null, 7, null));
        _state = (v_2) flow;
        state = new o_2<>(flow);
    }

}
