/*
 * Sets up Hilt injection for a player fragment: either onAttach overload builds a context wrapper,
 * then injects once through the lazily created component cast to PlayerInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the view-model factory goes through Hilt's
 * default factories. The injected flag limits injection to once per instance, and the wrapper is
 * created once and then reused.
 */
package ui.player;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.live.viewmodel.SharedVodPlayerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment extends SharedVodPlayerFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean hasHiltParent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity a) {
        super.onAttach(a);
        ViewComponentManager.FragmentContextWrapper componentContext2 = componentContext;
        boolean z = false;
        // The check passes when no wrapper exists yet or the existing wrapper still resolves to
        // the same activity; attaching to a different activity fails the precondition.
        if (componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == a) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected is set before inject() runs, so a later attach through either overload skips
        // injection.
        if (!injected) {
            injected = true;
            PlayerInjector injector = (PlayerInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle b) {
        LayoutInflater inflate = super.onGetLayoutInflater(b);
        return inflate.cloneInContext(FragmentComponentManager.createContextWrapper(inflate, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets this unlocked read skip the lock once set, and the second check
        // inside the lock stops two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the get-context fix is disabled for this context; getContext then
            // returns the wrapper even when the base context is null.
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            PlayerInjector injector = (PlayerInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }
}
