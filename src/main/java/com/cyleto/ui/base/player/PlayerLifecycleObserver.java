package com.cyleto.ui.base.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.exoplayer2.Player;

import logging.AppLogger;

/**
 * Each annotated method runs when the observed lifecycle reaches its event: START plays the held
 * player, STOP pauses it and DESTROY releases it.
 */
public final class PlayerLifecycleObserver implements LifecycleObserver {
    private final Player player;

    public PlayerLifecycleObserver(Player player) {
        this.player = player;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStartPlayer() {
        AppLogger.log("START");
        player.play();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onPausePlayer() {
        AppLogger.log("STOP");
        player.pause();
    }

    /**
     * Runs once when the owner is destroyed, after ON_STOP.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyPlayer() {
        AppLogger.log("DESTROY");
        player.release();
    }
}
