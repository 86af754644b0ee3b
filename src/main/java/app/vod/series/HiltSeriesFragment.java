/*
 * Gives a series-details fragment its Hilt dependencies and a Hilt-aware context. On attach, the
 * fragment's context is wrapped once in a FragmentContextWrapper, and generatedComponent creates
 * the component manager when first asked. SeriesDetailsInjector.inject then runs for the fragment
 * a single time. getContext, onGetLayoutInflater and the default ViewModel factory all hand out
 * Hilt-wrapped versions, so views and view models made from them can receive injection. Subclasses
 * must be SeriesDetailsFragment instances, or the casts before inject throw ClassCastException.
 */
package app.vod.series;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.base.BaseFragment;

import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment;


public abstract class HiltSeriesFragment<VB extends ViewBinding, VM extends ViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Written under componentLock but read without it; volatile lets the first, unlocked null
     * check in generatedComponent see a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even while
     * the fragment's own context is null.
     */
    public boolean hasBaseContext;
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads super.getContext() rather than getContext(), because this class's getContext
            // calls back into this method and would recurse before the wrapper exists.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads reach this block, and both may fire for one attach; the flag is
        // never cleared, so inject runs once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            ((SeriesDetailsInjector) generatedComponent()).inject((SeriesDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the wrapper from FragmentComponentManager, so views inflated through
        // this inflater get that context rather than the plain host one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second check inside the lock: two threads that both saw null still build only
                // one FragmentComponentManager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SeriesDetailsInjector) generatedComponent()).inject((SeriesDetailsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach, super.getContext() is null; null is passed on unless
        // hasBaseContext is set, in which case a wrapper is created or reused.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
