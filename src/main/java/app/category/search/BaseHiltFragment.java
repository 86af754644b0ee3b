/*
 * Runs Hilt injection for a fragment that uses a view binding and a ViewModel, and routes the
 * fragment's context, layout inflater and default ViewModel factory through Hilt's wrappers. On
 * the first attach it builds a context wrapper around the host context. It then gets the generated
 * component from a lazily created component manager and calls inject on it. A flag keeps injection
 * to one run per instance, even when both onAttach overloads fire. The wrapper and component
 * manager, once built, are reused for the life of the instance.
 */
package app.category.search;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends ViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableContextWrapper;
    /**
     * Declared volatile so the double-checked creation in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever runs first performs the single inject call.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, and later consulted by getContext to decide
            // whether to answer while detached.
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CategorySearchInjector injector = (CategorySearchInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;

        // On the first attach the wrapper is still null and the check passes; a later attach is
        // accepted only if the wrapper resolves to the same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CategorySearchInjector injector = (CategorySearchInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a Hilt wrapper gives views inflated by this fragment a context
        // that can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids taking the lock after creation; the second check inside the
        // lock stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached the fragment normally reports no context; only when the fix flag is
        // disabled does it fall through and return the wrapper anyway.
        if (super.getContext() == null && !this.disableContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
