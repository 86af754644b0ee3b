/*
 * Hilt base for a view-model fragment that supplies its dependency component, a wrapped Context
 * and a Hilt view-model factory. The component manager is created lazily under a lock, and
 * initHiltContext creates the context wrapper once. Either onAttach overload then casts the
 * component to Initializable and initializes this fragment at most once per instance. getContext
 * and onGetLayoutInflater return Hilt-wrapped contexts, so views and lookups reach the fragment
 * component.
 */
package elvemex;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import base.BaseViewModelFragment;

/**
 * Hilt base for the theme preference screen. onAttach casts this to ElveMexFragment, so
 * any other subclass fails there.
 */
public abstract class Hilt_ElveMexFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked read safe to trust, and
        // the second null check inside the lock stops two threads from each building a manager.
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
            // The first call fixes the wrapper and the flag, and later calls change neither, even
            // if the host context has changed.
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag from initHiltContext is
        // false. Otherwise it returns the wrapper, creating it on demand.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initHiltContext();
        return this.contextWrapper;
    }
    public Hilt_ElveMexFragment(Function0<Unit> action) {
        // The action is passed unchanged to BaseViewModelFragment, and this class does not call it
        // itself.
        super(action);
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get a Context tied to this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        // Both onAttach overloads can run for one attach, so this flag allows only one initialize
        // call per instance.
        if (!this.injected) {
            this.injected = true;
            Initializable initializable = (Initializable) generatedComponent();
            // the generated component injects this fragment
            ElveMexFragment fragment = (ElveMexFragment) this;
            initializable.initialize();
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails if the fragment is re-attached to an activity other than the one its existing
        // wrapper belongs to. On the first attach the wrapper is null, so the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        if (!this.injected) {
            this.injected = true;
            Initializable initializable = (Initializable) generatedComponent();
            // the generated component injects this fragment
            ElveMexFragment fragment = (ElveMexFragment) this;
            initializable.initialize();
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's DefaultViewModelFactories, and its result
        // becomes this fragment's default view-model factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
