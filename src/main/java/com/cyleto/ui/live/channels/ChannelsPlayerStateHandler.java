/*
 * Reacts to each player state change for the channels fragment: loading and idle set a status
 * text, ended and error only log, and ready shows the status and makes sure the player is attached
 * to the view matching its decoder. Two player views, hardware and software, share the screen, and
 * the visible one records which decoder is currently shown.
 */
package com.cyleto.ui.live.channels;

import android.view.View;

import com.google.android.exoplayer2.Player;

import app.player2.BasePlayer;
import app.player2.PlayerState;

import logging.AppLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelsPlayerStateHandler extends Lambda implements Function2 {

    public final ChannelsFragment fragment;

    public ChannelsPlayerStateHandler(ChannelsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BasePlayer player = (BasePlayer) p1;
        PlayerState playerState = (PlayerState) p2;

        if (Intrinsics.areEqual(playerState, PlayerState.Loading.INSTANCE)) {

            ChannelsFragment.getBinding(fragment).playerStatus.setText("Buffering...");
            AppLogger.log("ZinaPlayerState: BUFFERING");

        } else if (Intrinsics.areEqual(playerState, PlayerState.Idle.INSTANCE)) {

            ChannelsFragment.getBinding(fragment).playerStatus.setText("Failed to load Channel");
            AppLogger.log("ZinaPlayerState: IDLE");

        } else if (Intrinsics.areEqual(playerState, PlayerState.Ended.INSTANCE)) {

            // Ended leaves the status text as it was.
            AppLogger.log("ZinaPlayerState: END");

        } else if (playerState instanceof PlayerState.Error) {

            StringBuilder builder = new StringBuilder("ZinaPlayerState: ERROR ");
            Throwable exception = ((PlayerState.Error) playerState).exception;
            // A null exception appends the text null to the log line.
            AppLogger.log(builder.append(exception != null ? exception.getLocalizedMessage() : null).toString());

        } else if (playerState instanceof PlayerState.Ready) {

            AppLogger.log("ZinaPlayerState: READY " + ((PlayerState.Ready) playerState).status);
            PlayerState.Ready status = (PlayerState.Ready) playerState;

            boolean isHw = status.status.isH264.isHardware;
            // Which decoder is on screen is read from the hardware view's visibility rather than
            // stored.
            boolean currentIsHW = ChannelsFragment.getBinding(fragment).hwPlayerView.getVisibility() == View.VISIBLE;
            AppLogger.log("currentIsHW: " + isHw + " ::: " + currentIsHW);
            ChannelsFragment.getBinding(fragment).playerStatus.setText(status.status.toString());

            // Views are swapped, with a hardResume first, only when the decoder kind differs from
            // the shown view; e.g. a software Ready while the hardware view is visible hides it,
            // shows the software view and attaches the player there.
            if (!isHw) {
                if (currentIsHW) {
                    player.hardResume();
                    ChannelsFragment.getBinding(fragment).hwPlayerView.setVisibility(View.GONE);
                    ChannelsFragment.getBinding(fragment).swPlayerView.setVisibility(View.VISIBLE);
                }
                ChannelsFragment.getBinding(fragment).swPlayerView.setPlayer((Player) player.player);
            } else if (isHw) {
                if (!currentIsHW) {
                    player.hardResume();
                    ChannelsFragment.getBinding(fragment).swPlayerView.setVisibility(View.GONE);
                    ChannelsFragment.getBinding(fragment).hwPlayerView.setVisibility(View.VISIBLE);
                }
                // The player is attached to the active view on every Ready, even without a swap.
                ChannelsFragment.getBinding(fragment).hwPlayerView.setPlayer((Player) player.player);
            }
        }
        return Unit.INSTANCE;
    }
}
