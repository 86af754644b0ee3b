/*
 * Lazily supplies the hosting activity's default view model factory, so the fragment builds its
 * view model the same way the activity would.
 */
package com.cyleto.ui.account;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLookup extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ViewModelFactoryLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Runs only when the view model is first requested. requireActivity throws if the fragment
        // has no activity then.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
