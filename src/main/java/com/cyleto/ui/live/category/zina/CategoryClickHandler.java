/*
 * Click callback for a category item in the fragment: a category whose sub flag is 1 opens the
 * subcategory dialog on the activity's fragment manager, and any other category navigates by the
 * directions that channelsDirection builds.
 */
package com.cyleto.ui.live.category.zina;

import androidx.fragment.app.FragmentManager;

import app.model.Category;
import app.subcategory.InjectableFragment;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.media.ViewAnimations;

public final class CategoryClickHandler extends Lambda implements Function1 {

    public final ZinaCategoryFragment fragment;

    public CategoryClickHandler(ZinaCategoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Category category = (Category) p1;
        ZinaCategoryFragment fragment = this.fragment;
        int initialIndex = ZinaCategoryFragment.initialIndex;
        if (category.sub == 1) {

            InjectableFragment injectableFragment = fragment.subCategoryDialog;
            // Raises the lateinit error if the dialog field has not been assigned before the first
            // click.
            if (injectableFragment == null) throw new UninitializedPropertyAccessException("subCategoryDialog");

            // requireActivity throws if the fragment is not attached to an activity.
            FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
            injectableFragment.showForCategory(supportFragmentManager, category);

        } else {

            NavDirections actionToChannels = ViewAnimations.channelsDirection(category.name, category.download, -1);
            NavHostFragment.findNavController(fragment).navigate(actionToChannels);

        }
        // Returns Unit because the Kotlin function type expects a value.
        return Unit.INSTANCE;
    }
}
