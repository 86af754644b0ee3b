package com.cyleto.ui.vod.movies.player;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.g_2;

import tf.a_2;

import uf.j_2;

/**
 * This supplies the activity's view model store, so the view model outlives this fragment.
 */
public final class ViewModelStoreProvider extends j_2 implements a_2 {
    public ViewModelStoreProvider(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object d() {
        return g_2.a((Fragment)this.fragment, "requireActivity().viewModelStore");
    }

    public final Fragment fragment;
}
