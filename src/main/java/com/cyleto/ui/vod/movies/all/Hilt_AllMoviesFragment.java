/*
 * Gives the paged movie grid fragment its Hilt component. The first attach wraps the context, then
 * calls injectFourthPlainFragment on the component once, passing no fragment. getContext and the
 * layout inflater return contexts tied to this fragment. The component manager is built lazily
 * under a lock. View models are made by Hilt's factory, which wraps the default one.
 */
package com.cyleto.ui.vod.movies.all;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import callback.SharedWelviNoFragment;
import welvino.WelviNoViewModel;

import app.di.FragmentComponentBase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class of AllMoviesFragment (the shape of a generated Hilt_AllMoviesFragment) on the paged
 * grid SharedWelviNoFragment: supplies
 * the fragment's component context, runs its (empty) injection once it is attached, and gives
 * its view models from the app/di graph.
 */
public abstract class Hilt_AllMoviesFragment<T, VM extends WelviNoViewModel<T>>
        extends SharedWelviNoFragment<T, VM>
        implements GeneratedComponentManager<Object> {

    private ViewComponentManager.FragmentContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a second attach comes from an activity other than the one already wrapped.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Builds the wrapper and reads the fix flag only the first time; later calls keep both.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when detached, unless the fix flag is disabled, in which case the stored
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids the lock once the manager exists; the re-check under the lock
        // keeps it single.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    protected void inject() {
        // The flag makes injection run at most once across both onAttach overloads.
        if (!injected) {
            injected = true;
            ((FragmentComponentBase) generatedComponent()).injectFourthPlainFragment();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can build view models from the graph.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
