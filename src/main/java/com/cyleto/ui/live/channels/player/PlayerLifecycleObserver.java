package com.cyleto.ui.live.channels.player;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import h9.PlayerController;

import oe.DebugLog;

import r8.PlayerHandle;

public final class PlayerLifecycleObserver implements LifecycleObserver {

    /**
     * Shared across all instances; ON_START resumes whatever URL was last stored here.
     */
    public static String pendingUrl;
    public final PlayerController player;

    public PlayerLifecycleObserver(Lifecycle lifecycle, Context context) {
        PlayerController player = new PlayerController(context);

        this.player = player;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStartPlayer() {
        DebugLog.log("START");

        // With no pending URL, starting the lifecycle plays nothing.
        String url = pendingUrl;
        if (url != null) {
            PlayerController player = this.player;
            player.play(url, player.listener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onPausePlayer() {
        DebugLog.log("STOP");
        // Stopping releases the player but keeps pendingUrl, so the next ON_START plays the same
        // URL again.
        player.release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyPlayer() {
        DebugLog.log("DESTROY");
        PlayerHandle player = this.player;

        player.release();
        player.listener = null;
        // Clearing the static URL stops a later observer from resuming this stream.
        pendingUrl = null;
    }
}
