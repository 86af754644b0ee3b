/*
 * Owns a trailer player built from the given context and callbacks and drives it from the
 * lifecycle it registers with: start and resume set it to play when ready, pause clears that flag,
 * stop stops it and destroy releases it.
 */
package com.cyleto.ui.base.trailer_player;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.trailer.TrailerPlayer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import logging.AppLogger;

public final class TrailerPlayerLifecycleObserver implements DefaultLifecycleObserver {
    public final TrailerPlayer playerController;

    public TrailerPlayerLifecycleObserver(
            Lifecycle lifecycle,
            Context context,
            Function0<Unit> onReady,
            Function0<Unit> onError
    ) {
        this.playerController = new TrailerPlayer(context, onReady, onError);
        // Adding the observer replays events up to the current state, so the player must exist
        // first.
        lifecycle.addObserver(this);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        AppLogger.log("Trailer Player onResume: ");
        playerController.getPlayer().setPlayWhenReady(true);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        AppLogger.log("Trailer Player onStart: ");
        playerController.getPlayer().setPlayWhenReady(true);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        AppLogger.log("Trailer Player onPause: ");
        // Pause only clears the play flag and leaves the loaded media in place; stop below halts
        // playback.
        playerController.getPlayer().setPlayWhenReady(false);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        AppLogger.log("Trailer Player onStop: ");
        playerController.getPlayer().stop();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        AppLogger.log("Trailer Player onDestroy: ");
        playerController.getPlayer().release();
    }
}
