package app.live.viewmodel;

import androidx.lifecycle.ViewModel;

import collections.CollectionUtils;

import coroutine.StateFlows;

import flow.ReadonlyStateFlow;
import flow.StateFlowImpl;

import java.util.ArrayList;
import java.util.List;

import media.DefaultSubtitle;
import media.SubtitleDomain;

import playback.PlayerEvent;
import playback.PlayerState;

import app.player.PlayerAction;

/**
 * Holds the player state and a small counter; every state update is a compare-and-set retry loop.
 */
public final class PlayerViewModel extends ViewModel {
    public final StateFlowImpl stateFlow = (StateFlowImpl) StateFlows.mutableStateFlow(new PlayerState(null, 0L, null, null, null, 31, null));
    public final ReadonlyStateFlow state = new ReadonlyStateFlow<>(this.stateFlow);
    public final StateFlowImpl counterFlow = (StateFlowImpl) StateFlows.mutableStateFlow(0);
    public final ReadonlyStateFlow counter = new ReadonlyStateFlow<>(this.counterFlow);

    public final void handleAction(PlayerAction action) {
        if (action instanceof PlayerAction.Play) {
            String url = ((PlayerAction.Play) action).url;
            StateFlowImpl holder = this.stateFlow;
            PlayerState value;
            do {
                value = (PlayerState) holder.getValue();
            } while (!holder.compareAndSet(value, PlayerState.copy$default(value, url, 0L, null, null, PlayerEvent.UrlSet.INSTANCE, 14)));
            return;
        }
        if (action instanceof PlayerAction.ChangePlaybackPosition) {
            long position = ((PlayerAction.ChangePlaybackPosition) action).playbackPosition;
            StateFlowImpl holder = this.stateFlow;
            PlayerState value;
            do {
                value = (PlayerState) holder.getValue();
            } while (!holder.compareAndSet(value, PlayerState.copy$default(value, null, position, null, null, PlayerEvent.PositionChanged.INSTANCE, 13)));
            return;
        }
        if (action instanceof PlayerAction.AddSubtitles) {
            // The list is copied before the default subtitle is inserted at index 0, so the
            // action's list is never changed.
            List<SubtitleDomain> subtitles = CollectionUtils.toMutableList(((PlayerAction.AddSubtitles) action).subtitles);
            ((ArrayList) subtitles).add(0, DefaultSubtitle.INSTANCE);
            StateFlowImpl holder = this.stateFlow;
            PlayerState value;
            do {
                value = (PlayerState) holder.getValue();
            } while (!holder.compareAndSet(value, PlayerState.copy$default(value, null, 0L, subtitles, null, PlayerEvent.SubtitlesAdded.INSTANCE, 11)));
            return;
        }
        if (action instanceof PlayerAction.ChangeSubtitle) {
            SubtitleDomain subtitleDomain = ((PlayerAction.ChangeSubtitle) action).subtitle;
            StateFlowImpl holder = this.stateFlow;
            PlayerState value;
            do {
                value = (PlayerState) holder.getValue();
            } while (!holder.compareAndSet(value, PlayerState.copy$default(value, null, 0L, null, subtitleDomain, PlayerEvent.SubtitleChanged.INSTANCE, 7)));
            return;
        }
        boolean isEmptyAction = action instanceof PlayerAction.Empty;
        if (isEmptyAction) {
            // The counter cycles from 0 to 4 and then starts again at 0
            int intValue = ((Number) this.counterFlow.getValue()).intValue();
            // Reaching 4 wraps back to 0, so five Empty actions bring the counter back to where it
            // started.
            if (intValue < 4) {
                StateFlowImpl holder = this.counterFlow;
                Object value;
                do {
                    value = holder.getValue();
                    ((Number) value).intValue();
                } while (!holder.compareAndSet(value, intValue + 1));
                return;
            } else {
                StateFlowImpl holder = this.counterFlow;
                Object value;
                do {
                    value = holder.getValue();
                    ((Number) value).intValue();
                } while (!holder.compareAndSet(value, 0));
                return;
            }
        }
    }
}
