package ui.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import app.live.viewmodel.SharedVodPlayerFragment;

import com.cyleto.ui.vod.series.player.SeriesPlayerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class InjectableFragment extends SharedVodPlayerFragment implements ze.b_2 {
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean hasHiltParent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void J(Activity a) {
        I = true;
        ViewComponentManager$FragmentContextWrapper componentContext2 = componentContext;
        boolean z = false;
        // z is true only on first attach or when the existing wrapper resolves to this same
        // Activity.
        if (componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == a) {
            z = true;
        }
        e.c_2.b(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injected flag limits inject to one call per instance, whichever of J or K runs
        // first.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement PlayerInjector.
            PlayerInjector injector = (PlayerInjector) e();
            SeriesPlayerFragment fragment = (SeriesPlayerFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater Q(Bundle b) {
        LayoutInflater inflate = super.Q(b);
        // Inflated views receive a context wrapper tied to this fragment rather than the plain
        // inflater context.
        return inflate.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflate, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field lets other threads see a fully built manager,
        // and at most one is created.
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
        // The wrapper and hasHiltParent are captured once from the first base context. Later calls
        // keep both.
        if (componentContext == null) {
            componentContext = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
            hasHiltParent = ve.a_2.a(super.p());
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            PlayerInjector injector = (PlayerInjector) e();
            SeriesPlayerFragment fragment = (SeriesPlayerFragment) this;
            injector.inject();
        }
    }

    @Override
    public final m0_2.b_2 j() {
        return xe.a_2.a(this, super.j());
    }

    @Override
    public final Context p() {
        // Returns null only when there is no base context and hasHiltParent is false. Otherwise
        // the wrapper is returned, even with no base context.
        if (super.p() == null && !hasHiltParent) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }
}
