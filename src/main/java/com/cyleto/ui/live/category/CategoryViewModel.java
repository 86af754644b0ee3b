package com.cyleto.ui.live.category;

import androidx.activity.l_2;
import androidx.lifecycle.ViewModel;

import dg.l1_2;
import dg.n0_2;

import gg.m_2;
import gg.o_2;
import gg.v_2;

import app.model.Category;
import app.model.SubCategory;

import java.util.List;

import app.live.category.CategoryAction;
import app.live.category.CategoryState;
import app.live.category.SetCategoriesJob;
import app.live.category.SetSubCategoriesJob;

/**
 * Holds category screen state in a flow. List updates run as jobs in the ViewModel's coroutine
 * scope, and the parent selection is stored directly.
 */
public final class CategoryViewModel extends ViewModel {

    public final v_2 _state;
    public final o_2<CategoryState> state;

    public CategoryViewModel() {
        // The initial state is built with defaults; 3 is the mask that marks both arguments as
        // defaulted.
        m_2 flow = l1_2.a(new CategoryState(null, null, 3, null));
        _state = (v_2) flow;
        // Exposes the mutable flow read-only through state.
        state = new o_2<>(flow);
    }

    public Category selected;

    public final void handleEvent(CategoryAction action) {

        if (action instanceof CategoryAction.SetCategories) {

            List<Category> categories = ((CategoryAction.SetCategories) action).categories;
            // Launched in the ViewModel scope, so the job is cancelled when the ViewModel is
            // cleared.
            n0_2.h(l_2.k(this), null, 0,
                    new SetCategoriesJob(this, categories, null), 3);

        } else if (action instanceof CategoryAction.SetSubCategories) {

            List<SubCategory> subCategories = ((CategoryAction.SetSubCategories) action).subCategories;
            n0_2.h(l_2.k(this), null, 0,
                    new SetSubCategoriesJob(this, subCategories, null), 3);

        } else if (action instanceof CategoryAction.SetParentCategory) {

            // Set synchronously, and not part of the emitted state.
            selected = ((CategoryAction.SetParentCategory) action).category;

        }

    }

}
