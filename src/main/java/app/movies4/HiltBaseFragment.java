/*
 * Hilt base for a VOD fragment that supplies the dependency component, a wrapped Context and a
 * Hilt view-model factory. generatedComponent builds the FragmentComponentManager lazily, and
 * initHiltContext wraps the host context once. Both onAttach overloads then inject through
 * MoviesInjector at most once per instance. getContext and onGetLayoutInflater hand out
 * Hilt-wrapped contexts, so views and lookups reach the fragment component.
 */
package app.movies4;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyleto.ui.vod.movies.all.AllMoviesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import welvino.WelviNoViewModel;


import callback.SharedWelviNoFragment;

import vod.VodItem;

public abstract class HiltBaseFragment<T extends VodItem, VM extends WelviNoViewModel<T>> extends SharedWelviNoFragment<T, VM> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second null check inside the lock keeps two threads from each creating
        // one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    public final void initHiltContext() {
        if (this.contextWrapper == null) {
            // The wrapper and the flag are set on the first call only. Later calls change neither,
            // even if the host context has changed.
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the fix flag read in initHiltContext
        // is false. Otherwise it returns the wrapper, creating it on demand.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initHiltContext();
        return this.contextWrapper;
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper gives views inflated by this fragment a Context tied
        // to this fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        // Both onAttach overloads can run for the same attach, so this flag limits injection to
        // one call per instance.
        if (!this.injected) {
            this.injected = true;
            MoviesInjector injector = (MoviesInjector) generatedComponent();
            // the generated component injects this fragment
            AllMoviesFragment fragment = (AllMoviesFragment) this;
            injector.inject();
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails if the fragment is re-attached to a different activity than the one its existing
        // wrapper belongs to. The first attach passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        if (!this.injected) {
            this.injected = true;
            MoviesInjector injector = (MoviesInjector) generatedComponent();
            // the generated component injects this fragment
            AllMoviesFragment fragment = (AllMoviesFragment) this;
            injector.inject();
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's DefaultViewModelFactories, and the result
        // becomes this fragment's default view-model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
