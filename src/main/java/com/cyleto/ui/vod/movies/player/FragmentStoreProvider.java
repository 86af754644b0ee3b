/*
 * Returns the host activity's default creation extras, so a view model built through it gets
 * activity-level extras rather than the fragment's own.
 */
package com.cyleto.ui.vod.movies.player;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentStoreProvider extends Lambda implements Function0 {
    public FragmentStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public final Fragment fragment;
}
