package app.live.viewmodel;

import androidx.constraintlayout.widget.Group;

import databinding.PlayerBinding;

import runtime.Intrinsics;

/**
 * Keeps the top widgets group and fullscreen mode in step with the player controls.
 */
public final class ControlsVisibilityListener implements com.google.android.exoplayer2.ui.b_2.d_2 {
    public final PlayerBinding binding;
    public final SharedVodPlayerFragment fragment;

    public ControlsVisibilityListener(PlayerBinding binding, SharedVodPlayerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void e(int visibility) {
        PlayerBinding this_apply = binding;
        SharedVodPlayerFragment this$0 = fragment;
        boolean visible = true;
        int defaultFlags = SharedVodPlayerFragment.defaultFlags;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Anything other than VISIBLE (0), including INVISIBLE, counts as hidden.
        if (visibility != 0) {
            visible = false;
        }
        Group playerTopWidgetsGroup = this_apply.playerTopWidgetsGroup;
        Intrinsics.checkNotNullExpressionValue(playerTopWidgetsGroup, "playerTopWidgetsGroup");
        // Hidden uses GONE (8), so the group takes no layout space.
        playerTopWidgetsGroup.setVisibility(visible ? 0 : 8);
        this$0.onFullscreenChanged(visible);
    }
}
