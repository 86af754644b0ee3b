package com.cyleto.ui.live.viewmodels;

import androidx.lifecycle.ViewModel;

import dg.l1_2;

import gg.m_2;
import gg.o_2;
import gg.v_2;

import app.live.category.CategoryFragmentState;

public final class CategoryViewModel extends ViewModel {
    public final o_2 state;
    public final v_2 mutableState;

    public CategoryViewModel() {
        // The default-argument constructor sets up the initial state; the read-only state wraps
        // the same flow that mutableState writes.
        m_2 _state = l1_2.a(new CategoryFragmentState(null, null, false, 7, null));
        this.mutableState = (v_2) _state;
        this.state = new o_2(_state);
    }
}
