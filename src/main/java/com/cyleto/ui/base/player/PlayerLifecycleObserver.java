package com.cyleto.ui.base.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import logging.AppLogger;

/**
 * Each annotated method runs when the observed lifecycle reaches its event; only START returns
 * normally, STOP and DESTROY log and then throw.
 */
public final class PlayerLifecycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStartPlayer() {
        AppLogger.log("START");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onPausePlayer() {
        AppLogger.log("STOP");
        // No player is held here, so this always fails.
        throw new NullPointerException();
    }

    /**
     * Runs once when the owner is destroyed, after ON_STOP.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyPlayer() {
        AppLogger.log("DESTROY");
        // No player is held here, so this always fails.
        throw new NullPointerException();
    }
}
