/*
 * Reacts to the player controls showing or hiding: it shows or hides the top widget group to
 * match, then reports the same flag to the fragment through onFullscreenChanged.
 */
package app.live.viewmodel;

import androidx.constraintlayout.widget.Group;

import com.cyleto.ui.vod.databinding.FragmentVodPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ControlsVisibilityListener implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {
    public final FragmentVodPlayerBinding binding;
    public final SharedVodPlayerFragment fragment;

    public ControlsVisibilityListener(FragmentVodPlayerBinding binding, SharedVodPlayerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        FragmentVodPlayerBinding this_apply = binding;
        SharedVodPlayerFragment this$0 = fragment;
        boolean visible = true;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only View.VISIBLE (0) counts as visible; INVISIBLE and GONE both hide the group.
        if (visibility != 0) {
            visible = false;
        }
        Group playerTopWidgetsGroup = this_apply.playerTopWidgetsGroup;
        Intrinsics.checkNotNullExpressionValue(playerTopWidgetsGroup, "playerTopWidgetsGroup");
        // Uses GONE (8) rather than INVISIBLE, so the hidden group takes no layout space.
        playerTopWidgetsGroup.setVisibility(visible ? 0 : 8);
        this$0.onFullscreenChanged(visible);
    }
}
