/*
 * Connects a view-binding base fragment to Hilt by lazily creating a fragment component manager,
 * injecting members once on first attach, and handing out a wrapped context and layout inflater so
 * views and view models resolve through Hilt. Both onAttach overloads run the same
 * wrap-then-inject sequence, guarded by a shared flag. Injection casts this to AccountFragment, so
 * any subclass that is not one fails with ClassCastException on attach.
 */
package app.account;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


import com.cyleto.ui.account.AccountFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for view binding fragments that are injected by Hilt; injects {@link AccountFragment} on attach.
 */
public abstract class HiltViewBindingFragment<VB extends ViewBinding, VM extends ViewModel> extends app.base.BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * The wrapper is created on the first attach and reused afterwards; later attaches never
     * replace it.
     */
    public android.content.ContextWrapper componentContextWrapper;

    /**
     * Both onAttach overloads share this flag, so injection happens at most once even when both
     * run.
     */
    public boolean injected = false;

    public boolean contextInjected;

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((AccountFragmentInjector) generatedComponent()).inject((AccountFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContextWrapper;
        // A wrapper from an earlier attach must belong to this same activity, because the
        // component was built for it; attaching to a different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((AccountFragmentInjector) generatedComponent()).inject((AccountFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the component wrapper lets views inflated here see the Hilt
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    private void initContextWrapper() {
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // This value is computed from the base context at the same time the wrapper is made,
            // and getContext reads it to decide whether a detached fragment returns null.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the Hilt context wrapper, or null when the fragment has no context and the fix is enabled.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }
}
