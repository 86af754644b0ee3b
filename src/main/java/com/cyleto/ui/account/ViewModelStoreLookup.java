/*
 * Lazily supplies the hosting activity's ViewModelStore, so view models obtained through it live
 * as long as the activity.
 */
package com.cyleto.ui.account;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLookup extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ViewModelStoreLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // Resolved at call time. It throws if the fragment is detached when the view model is
        // first accessed.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
