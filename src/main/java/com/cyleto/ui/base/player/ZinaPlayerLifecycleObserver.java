/*
 * Routes each of the six lifecycle events of a given Lifecycle to its own no-argument callback,
 * and registers itself with that Lifecycle as the constructor's last step. The callbacks are fixed
 * at construction: a bit mask picks which of them become shared no-op actions, and the rest come
 * from the arguments or stay null.
 */
package com.cyleto.ui.base.player;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.player2.NoOpAction1;
import app.player2.NoOpAction2;
import app.player2.NoOpAction3;
import app.player2.NoOpAction4;
import app.player2.NoOpAction5;
import app.player2.NoOpAction6;

public final class ZinaPlayerLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * Create, start and pause have no constructor parameter, so each holds either its no-op or
     * null, depending on its mask bit.
     */
    public final Function0<Unit> createCallback;
    public final Function0<Unit> resumeCallback;
    public final Function0<Unit> startCallback;
    public final Function0<Unit> pauseCallback;
    public final Function0<Unit> stopCallback;
    public final Function0<Unit> destroyCallback;

    /**
     * The Kotlin call with only stop and destroy given: create, resume, start and pause are no-ops.
     */
    public ZinaPlayerLifecycleObserver(Lifecycle lifecycle, Function0<Unit> resumeCallback,
            Function0<Unit> stopCallback, Function0<Unit> destroyCallback) {
        // 0x1E is 2 + 4 + 8 + 0x10, so the resume argument passed here is replaced by a no-op as
        // well; only stop and destroy keep the given callbacks.
        this(lifecycle, resumeCallback, stopCallback, destroyCallback, 0x1E);
    }

    public ZinaPlayerLifecycleObserver(
            Lifecycle lifecycle,
            Function0<Unit> resumeCallback,
            Function0<Unit> stopCallback,
            Function0<Unit> destroyCallback,
            int defaultsMask
    ) {
        // Each set bit of the mask selects the no-op default for its callback.
        Function0<Unit> createCallback = (defaultsMask & 2) != 0 ? NoOpAction1.INSTANCE : null;
        if ((defaultsMask & 4) != 0) {
            resumeCallback = NoOpAction2.INSTANCE;
        }
        Function0<Unit> startCallback = (defaultsMask & 8) != 0 ? NoOpAction3.INSTANCE : null;
        Function0<Unit> pauseCallback = (defaultsMask & 0x10) != 0 ? NoOpAction4.INSTANCE : null;
        if ((defaultsMask & 0x20) != 0) {
            stopCallback = NoOpAction5.INSTANCE;
        }
        if ((defaultsMask & 0x40) != 0) {
            destroyCallback = NoOpAction6.INSTANCE;
        }
        this.createCallback = createCallback;
        this.resumeCallback = resumeCallback;
        this.startCallback = startCallback;
        this.pauseCallback = pauseCallback;
        this.stopCallback = stopCallback;
        this.destroyCallback = destroyCallback;
        // Registration comes after every field is set because adding an observer replays the
        // events up to the lifecycle's current state at once, which invokes these callbacks.
        lifecycle.addObserver(this);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        createCallback.invoke();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        resumeCallback.invoke();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        startCallback.invoke();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        pauseCallback.invoke();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        stopCallback.invoke();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        destroyCallback.invoke();
    }
}
