package com.cyleto.ui.vod.movies.player;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.r_2;

import tf.a_2;

import uf.j_2;

/**
 * This supplies the activity's default factory, which must be able to build MovieDetailViewModel.
 */
public final class ViewModelFactoryProvider extends j_2 implements a_2 {
    public ViewModelFactoryProvider(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object d() {
        return r_2.a((Fragment)this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public final Fragment fragment;
}
