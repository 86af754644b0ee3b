/*
 * Adds Hilt field injection to a movies fragment built on SharedMainVodFragment. On the first
 * attach it wraps the host context in a FragmentContextWrapper, lazily builds a
 * FragmentComponentManager, casts that manager's component to MoviesFragmentInjector and injects
 * this instance as a MainMoviesFragment. Afterwards getContext and onGetLayoutInflater hand out
 * the wrapper in place of the plain context, so views and view models resolve through Hilt. The
 * injected flag, the manager and the wrapper are shared by both onAttach overloads and are kept
 * for the fragment's lifetime.
 */
package app.movies;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import categories.CategoryViewModel2;
import categories.SharedMainVodFragment;

import com.cyleto.ui.vod.movies.main.MainMoviesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseMoviesFragment<VB extends ViewBinding, VM extends CategoryViewModel2> extends
        SharedMainVodFragment<VB, VM> implements GeneratedComponentManager<Object> {


    /**
     * Legacy attach path. The precondition rejects a second attach to a different activity,
     * because the wrapper built on the first attach is kept and would still point at the old one.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads can run for one attach, so the flag limits injection to once.
        // The cast to MainMoviesFragment throws ClassCastException for any other subclass.
        if (!injected) {
            injected = true;
            MoviesFragmentInjector fragmentComponentFactory =
                    (MoviesFragmentInjector) generatedComponent();
            MainMoviesFragment injectableFragment =
                    (MainMoviesFragment) this;
            fragmentComponentFactory.inject(injectableFragment);
        }
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;

    public boolean contextCreated;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater =
                super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized read see a fully built
     * manager, and the lock stops two threads from each creating one.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Builds the wrapper only once. contextCreated records whether the get-context flag is
        // disabled, which lets getContext keep returning the wrapper when super.getContext() is
        // null.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            MoviesFragmentInjector fragmentComponentFactory = (MoviesFragmentInjector) generatedComponent();
            MainMoviesFragment injectableFragment = (MainMoviesFragment) this;
            fragmentComponentFactory.inject(injectableFragment);
        }
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attachment there is no wrapper to hand out unless the flag allows it.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }
}
