/*
 * Base fragment that wires dependency injection in through Hilt. On attach it builds a fragment
 * context wrapper, then injects the fragment exactly once through a generated component. That
 * component is created lazily under double-checked locking. After attach, getContext and
 * onGetLayoutInflater hand out the wrapped context, so views and lookups see the component's
 * context, and view models come from Hilt's fragment factory wrapped around the default one.
 */
package app.cyronix.category;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base class of ZinaCategoryFragment: supplies the fragment's component context
 * and injects the fragment once it is attached.
 */
public abstract class ZinaBaseFragment<VB extends ViewBinding, VM extends ViewModel>
        extends BaseFragment<VB, VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Created on the first call to injectOnce and returned by getContext from then on; it stays
     * tied to the first context the fragment was attached with.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees either null or a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs once, even when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A first attach passes because the wrapper is still null; re-attaching to a different
        // activity fails this check instead of reusing a wrapper bound to the old one.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper is built before injection, so getContext returns the wrapped context to
        // anything that injection triggers.
        injectOnce();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflate views with the Hilt fragment context wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Lazily creates the context wrapper.
    public final void injectOnce() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            // The flag is read once along with the wrapper, so later getContext calls rely on the
            // value from the first attach.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached, the base context is null and this returns null; if the fix flag is
        // disabled, it falls through and returns the stored wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        injectOnce();
        return contextWrapper;
    }
}
