package com.cyleto.ui.vod.movies.player;

import androidx.fragment.app.Fragment;

import tf.a_2;

import uf.j_2;

/**
 * This supplies the activity's default creation extras for building the shared view model.
 */
public final class FragmentStoreProvider extends j_2 implements a_2 {
    public FragmentStoreProvider(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object d() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public final Fragment fragment;
}
