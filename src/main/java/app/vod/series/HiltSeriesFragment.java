package app.vod.series;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.m0_2;

import app.base.BaseFragment;

import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base class that wraps the fragment context and injects SeriesDetailsFragment once.
 */
public abstract class HiltSeriesFragment<VB extends a2.a_2, VM extends k0_2> extends BaseFragment<VB, VM> implements ze.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean hasBaseContext;
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
            this.hasBaseContext = ve.a_2.a(super.p());
        }
    }

    @Override
    public final void J(Activity activity) {
        this.I = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // Fails if it is attached again to another activity while an old wrapper is kept.
        e.c_2.b(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach callbacks can run; the flag makes sure injection happens only once.
        if (!this.injected) {
            this.injected = true;
            ((SeriesDetailsInjector) e()).inject((SeriesDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.Q(bundle);
        // Inflated views get a context tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking; componentManager is volatile so other threads see it fully
        // built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SeriesDetailsInjector) e()).inject((SeriesDetailsFragment) this);
        }
    }

    @Override
    public final m0_2.b_2 j() {
        return xe.a_2.a(this, super.j());
    }

    @Override
    public final Context p() {
        // Returns null before attach unless a base context was already found.
        if (super.p() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
