/*
 * Returns the host activity's default view-model factory; requireActivity throws if the fragment
 * is not attached when the lazy view model is first read.
 */
package com.cyleto.ui.vod.movies.player;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public final Fragment fragment;
}
