/*
 * Ties a player to a lifecycle: ON_START plays the static cachedUrl if one is stored, ON_STOP
 * releases the player, and ON_DESTROY also clears cachedUrl.
 */
package com.cyleto.ui.live.channels.player;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

public final class PlayerLifecycleObserver implements LifecycleObserver {

    /**
     * Static, so every observer shares one value; null means nothing plays on start.
     */
    public static String cachedUrl;
    public final ExoPlayerInstance exoPlayer;

    public PlayerLifecycleObserver(Lifecycle lifecycle, Context context) {
        ExoPlayerInstance player = new ExoPlayerInstance(context);

        this.exoPlayer = player;
        // Registered after exoPlayer is set, because adding an observer can deliver catch-up
        // events immediately.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStartPlayer() {
        Timber.d("START");

        String url = cachedUrl;
        if (url != null) {
            exoPlayer.play(url, null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onPausePlayer() {
        Timber.d("STOP");
        // Stopping releases the player but keeps cachedUrl, so the next ON_START plays the same
        // URL again.
        exoPlayer.releasePlayer();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyPlayer() {
        Timber.d("DESTROY");
        exoPlayer.releasePlayer();
        // Clearing the shared URL stops any observer's later ON_START from replaying it.
        cachedUrl = null;
    }
}
