/*
 * Hilt base fragment that wraps the fragment's context and injects the concrete MainSeriesFragment
 * the first time it attaches. Both onAttach overloads build the context wrapper first and then
 * inject, and the injected flag limits injection to once per instance. The
 * FragmentComponentManager is created lazily under a lock and is shared by every call to
 * generatedComponent. getContext and onGetLayoutInflater hand out wrapped contexts, and ViewModel
 * creation goes through Hilt's fragment factory.
 */
package app.ui.series;

import androidx.viewbinding.ViewBinding;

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


import com.cyleto.ui.vod.series.main.MainSeriesFragment;


import categories.CategoryViewModel2;
import categories.SharedMainVodFragment;


public abstract class HiltMainSeriesFragmentBase<VB extends ViewBinding, VM extends CategoryViewModel2> extends SharedMainVodFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only while none exists, so later calls keep the first one. hasHiltContext
     * records the fix-disabled flag, read from the same base context.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws if a cached wrapper points to a different activity than the one now attaching. A
        // fragment attaching for the first time passes, because its wrapper is still null.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // The flag is set before injecting, so a repeated attach skips injection. The cast
            // requires this instance to be a MainSeriesFragment, and any other subclass fails
            // here.
            injected = true;
            ((MainSeriesFragmentInjector) generatedComponent()).injectMainSeriesFragment((MainSeriesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapped context, so views inflated by this fragment get a
        // context that leads back to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built manager, and the lock keeps concurrent first calls to a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((MainSeriesFragmentInjector) generatedComponent()).injectMainSeriesFragment((MainSeriesFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories and returns whatever factory
        // it builds.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is unset. Otherwise it
        // builds or reuses the wrapper, even without a base context once the flag is set.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
