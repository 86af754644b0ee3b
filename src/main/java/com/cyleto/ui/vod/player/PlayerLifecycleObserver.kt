package com.cyleto.ui.vod.player

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.exoplayer2.ui.PlayerView

import timber.log.Timber

class PlayerLifecycleObserver(
    lifecycle: Lifecycle,
    context: Context,
    surfaceView: PlayerView
) : LifecycleObserver {

    /**
     * Created eagerly, so the player exists before the first lifecycle event arrives.
     */
    val exoPlayer = ExoPlayerInstance(context, surfaceView)

    init {
        // Registering in init means construction alone ties the player to the lifecycle.
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartPlayer() {
        Timber.d("START")
        // Loads the source again after ON_STOP stopped it; a player still prepared ignores this.
        exoPlayer.prepare()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopPlayer() {
        Timber.d("STOP")
        exoPlayer.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyPlayer() {
        Timber.d("DESTROY")
        // Release happens only on destroy; stop keeps the player reusable while the owner is just
        // in the background, and ON_START prepares it again.
        exoPlayer.releasePlayer()
    }
}
