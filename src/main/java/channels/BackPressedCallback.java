/*
 * Decides what a back action does on the channels screen: it checks the deep-link argument first,
 * then branches on the ordinal of the helper's state holder. Ordinals 0 and 1 close the search
 * group and reopen the list. Ordinal 2 resets the skip helper, 3 hands the press to the activity,
 * 4 deals with the player view and 5 resets the helpers; any other ordinal does nothing.
 */
package channels;

import androidx.activity.ComponentActivity;
import androidx.activity.i_2;

import com.cyleto.ui.live.channels.ChannelsFragment;

import app.model.Channel;
import app.ui.binding.MenuState;
import ui.remote.RemoteKeyAction;

public final class BackPressedCallback extends i_2 {

  public final ChannelsFragment fragment;

  public BackPressedCallback(ChannelsFragment fragment) {
    super(true);
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    var fragment = this.fragment;

    // A screen opened from a deep link ends through b0().finish() and skips all of the state
    // handling below.
    if (fragment.getArgs().isFromDeepLink) {
      fragment.b0().finish();
      return;
    }

    // The branches key on ordinal position, so reordering the state enum's constants changes which
    // branch runs.
    int helperState = fragment.baseFragmentHelper.stateHolder.getValue().ordinal();

    if (helperState != 0) {
      if (helperState != 1) {
        if (helperState != 2) {
          if (helperState != 3) {
            if (helperState != 4) {
              if (helperState != 5) {
                return;
              }

              ChannelsFragment.resetHelpers(fragment);
              return;
            }

            // When the view at p.o exists and its f() returns true, only p.d() runs; otherwise the
            // helpers reset, the controller is turned off and the current channel is selected
            // again.
            com.google.android.exoplayer2.ui.b_2 playerView = ChannelsFragment.getBinding(fragment).p.o;
            boolean playerResources = playerView != null && playerView.f();

            if (!playerResources) {
              ChannelsFragment.resetHelpers(fragment);
              ((MenuState) fragment.j0()).p.setUseController(false);
              Channel currentChannel = fragment.baseFragmentHelper.selectedChannelSource.d();
              // The selected channel source may hold nothing, and then no channel is selected
              // again.
              if (currentChannel != null) {
                fragment.baseFragmentHelper.channelsAdapter.selectChannel(currentChannel);
              }
            } else {
              ChannelsFragment.getBinding(fragment).p.d();
            }

            return;
          }

          // a is cleared before the press is forwarded to the activity; with no activity attached,
          // the press is dropped.
          a = false;
          ComponentActivity activity = fragment.n();
          if (activity != null) {
            activity.onBackPressed();
          }
          return;
        }

        fragment.skipHelper.cancelAndReset();
        return;
      }
    }

    // Reached for ordinals 0 and 1.
    fragment.baseFragmentHelper.hideSearchGroup();
    fragment.baseFragmentHelper.setState(RemoteKeyAction.OPEN_LIST);
  }
}
