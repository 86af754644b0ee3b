/*
 * Lazily supplies the hosting activity's default CreationExtras when the fragment's view model is
 * created.
 */
package com.cyleto.ui.account;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreLookup extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment fragment;

    public ActivityViewModelStoreLookup(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        // Resolved when called, not at construction, so the fragment must be attached by then or
        // requireActivity throws.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
