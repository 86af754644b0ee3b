/*
 * Wires the series search fragment into Hilt. It creates one FragmentComponentManager on first use
 * and wraps the fragment's context so Hilt can resolve bindings. On the first attach it casts the
 * component to SeriesSearchInjector and injects the fragment. Layout inflation, getContext and the
 * default ViewModel factory all go through the wrapped context or Hilt's factory, so views and
 * ViewModels see the fragment's component.
 */
package lc;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyleto.ui.vod.series.search.SeriesSearchFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.cyleto.ui.vod.shared.search.SharedVodSearchFragment;

public abstract class BaseSeriesSearchFragment<VM extends ViewModel> extends SharedVodSearchFragment<VM> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;
    /**
     * Volatile together with componentLock makes the double-checked creation in generatedComponent
     * visible to threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for one attach, so this flag keeps inject to a single call.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The component must implement SeriesSearchInjector and this object must be a
        // SeriesSearchFragment, or the casts in onAttach throw ClassCastException.
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SeriesSearchInjector) generatedComponent()).inject((SeriesSearchFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context lets views inflated by this fragment reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is built once; hasBaseContext records the FragmentGetContextFix flag that
        // getContext checks later.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity while a wrapper exists fails this check and throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SeriesSearchInjector) generatedComponent()).inject((SeriesSearchFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited default, so ViewModels can be created with
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without a base context the wrapper is only handed out when the flag allows it.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        // Callers receive the wrapper, never the raw context returned by super.getContext().
        initContextWrapper();
        return contextWrapper;
    }
}
