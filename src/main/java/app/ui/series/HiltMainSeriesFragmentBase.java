package app.ui.series;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.cyleto.ui.vod.series.main.MainSeriesFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import categories.CategoryViewModel2;
import categories.SharedMainVodFragment;

import ze.b_2;

/**
 * Hilt base: supplies a wrapped context, lazily creates the component, and injects exactly once.
 */
public abstract class HiltMainSeriesFragmentBase<VB extends a2.a_2, VM extends CategoryViewModel2> extends SharedMainVodFragment<VB, VM> implements b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        // Created once; later calls reuse the same wrapper.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
            hasHiltContext = ve.a_2.a(super.p());
        }
    }

    @Override
    public final void J(Activity activity) {
        // marks the attach callback as called
        I = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must reuse the same activity; a retained fragment reattached elsewhere
        // fails this check.
        e.c_2.b(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Shared flag with the context attach path so injection runs at most once whichever
        // callback arrives first.
        if (!injected) {
            injected = true;
            ((MainSeriesFragmentInjector) e()).injectMainSeriesFragment((MainSeriesFragment) this);
        }
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Q(savedInstanceState);
        // Inflated views get a wrapped context so they can resolve dependencies through this
        // fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked creation; the volatile field makes the unlocked first read see a fully
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((MainSeriesFragmentInjector) e()).injectMainSeriesFragment((MainSeriesFragment) this);
        }
    }

    @Override
    public final m0_2.b_2 j() {
        return xe.a_2.a(this, super.j());
    }

    @Override
    public final Context p() {
        // Returns null before attach unless a Hilt context is present.
        if (super.p() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
