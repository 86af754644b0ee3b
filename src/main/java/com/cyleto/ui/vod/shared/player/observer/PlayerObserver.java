/*
 * Lifecycle observer for a LifecycleOwner: it overrides six DefaultLifecycleObserver callbacks,
 * each taking the owner, and a, c, e and f have empty bodies, so those callbacks change no state.
 */
package com.cyleto.ui.vod.shared.player.observer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PlayerObserver implements DefaultLifecycleObserver {

    @Override
    public final void a(LifecycleOwner owner) {
    }

    @Override
    public final void b(LifecycleOwner owner) {
        throw null;
    }

    @Override
    public final void c(LifecycleOwner owner) {
    }

    @Override
    public final void e(LifecycleOwner owner) {
    }

    @Override
    public final void f(LifecycleOwner owner) {
    }

    @Override
    public final void g(LifecycleOwner owner) {
        throw null;
    }
}
