/*
 * Keeps the player state and a small counter in state flows and changes them in response to player
 * actions. handleAction picks a branch by action type. Each state branch builds a copy with one
 * field changed and an event naming that change, and retries compareAndSet until no other writer
 * has slipped in between the read and the write. Observers get read-only views through state and
 * counter. An action of any other type changes nothing.
 */
package app.live.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

import media.DefaultSubtitle;
import vod.SubtitleDomain;

import playback.PlayerEvent;
import playback.PlayerState;

import app.player.PlayerAction;

public final class PlayerViewModel extends ViewModel {
    public final MutableStateFlow<PlayerState> stateFlow = StateFlowKt.MutableStateFlow(new PlayerState());
    /**
     * Read-only view of stateFlow, so observers can collect the state but cannot set it through
     * this reference.
     */
    public final StateFlow<PlayerState> state = FlowKt.asStateFlow(this.stateFlow);
    public final MutableStateFlow<Integer> counterFlow = StateFlowKt.MutableStateFlow(0);
    public final StateFlow<Integer> counter = FlowKt.asStateFlow(this.counterFlow);

    public final void handleAction(PlayerAction action) {
        if (action instanceof PlayerAction.Play) {
            String url = ((PlayerAction.Play) action).url;
            MutableStateFlow<PlayerState> holder = this.stateFlow;
            PlayerState value;
            do {
                value = holder.getValue();
            } while (!holder.compareAndSet(value, value.copy(url, value.position, value.subtitles, value.subtitle, PlayerEvent.UrlSet.INSTANCE)));
            return;
        }
        if (action instanceof PlayerAction.ChangePlaybackPosition) {
            long position = ((PlayerAction.ChangePlaybackPosition) action).playbackPosition;
            MutableStateFlow<PlayerState> holder = this.stateFlow;
            PlayerState value;
            do {
                value = holder.getValue();
            } while (!holder.compareAndSet(value, value.copy(value.url, position, value.subtitles, value.subtitle, PlayerEvent.PositionChanged.INSTANCE)));
            return;
        }
        if (action instanceof PlayerAction.AddSubtitles) {
            // The incoming list is copied into a new mutable list before the default subtitle is
            // put first, e.g. [en, fr] becomes [default, en, fr]; the action's own list is left
            // unchanged.
            List<SubtitleDomain> subtitles = CollectionsKt.toMutableList(((PlayerAction.AddSubtitles) action).subtitles);
            subtitles.add(0, DefaultSubtitle.INSTANCE);
            MutableStateFlow<PlayerState> holder = this.stateFlow;
            PlayerState value;
            do {
                value = holder.getValue();
            } while (!holder.compareAndSet(value, value.copy(value.url, value.position, subtitles, value.subtitle, PlayerEvent.SubtitlesAdded.INSTANCE)));
            return;
        }
        if (action instanceof PlayerAction.ChangeSubtitle) {
            SubtitleDomain subtitleDomain = ((PlayerAction.ChangeSubtitle) action).subtitle;
            MutableStateFlow<PlayerState> holder = this.stateFlow;
            PlayerState value;
            do {
                value = holder.getValue();
            } while (!holder.compareAndSet(value, value.copy(value.url, value.position, value.subtitles, subtitleDomain, PlayerEvent.SubtitleChanged.INSTANCE)));
            return;
        }
        boolean isEmptyAction = action instanceof PlayerAction.Empty;
        if (isEmptyAction) {
            // The counter cycles from 0 to 4 and then starts again at 0
            int intValue = this.counterFlow.getValue();
            // For example, 3 becomes 4, and 4 becomes 0 on the next empty action.
            if (intValue < 4) {
                MutableStateFlow<Integer> holder = this.counterFlow;
                Integer value;
                do {
                    value = holder.getValue();
                } while (!holder.compareAndSet(value, intValue + 1));
                return;
            } else {
                MutableStateFlow<Integer> holder = this.counterFlow;
                Integer value;
                do {
                    value = holder.getValue();
                } while (!holder.compareAndSet(value, 0));
                return;
            }
        }
    }
}
