/*
 * Returns the activity's ViewModelStore, so view models obtained through it are shared across
 * fragments of that activity and outlive this fragment.
 */
package com.cyleto.ui.vod.movies.player;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    public final Fragment fragment;
}
