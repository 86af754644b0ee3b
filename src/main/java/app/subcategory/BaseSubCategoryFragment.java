/*
 * Adds Hilt field injection to a dialog fragment built on BaseDialogFragment. It follows the same
 * attach sequence as the movies fragment base: the first onAttach wraps the host context in a
 * FragmentContextWrapper, lazily builds a FragmentComponentManager, casts its component to
 * FragmentComponentFactory and injects this instance as an InjectableFragment. The wrapper then
 * replaces the plain context in getContext and in layout inflation.
 */
package app.subcategory;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.dialog2.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseSubCategoryFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;

    public boolean contextCreated;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        // onAttach(Context) runs the same block, and the flag keeps injection to one run. The cast
        // to InjectableFragment throws ClassCastException for any subclass that does not implement
        // it.
        if (!injected) {
            injected = true;
            FragmentComponentFactory fragmentComponentFactory =
                    (FragmentComponentFactory) generatedComponent();
            InjectableFragment injectableFragment =
                    (InjectableFragment) this;
            fragmentComponentFactory.inject(injectableFragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater =
                super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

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
        // Built once. The flag result stored in contextCreated lets getContext keep returning the
        // wrapper after super.getContext() becomes null.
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
            FragmentComponentFactory fragmentComponentFactory = (FragmentComponentFactory) generatedComponent();
            InjectableFragment injectableFragment = (InjectableFragment) this;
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
