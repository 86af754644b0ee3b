/*
 * Handles taps in the channel list. When the adapter holds a different number of channels than the
 * stored full list, the full list comes back first, number-input mode 3 is set and the group
 * selection returns to index 0. Then the tapped channel is selected, mode (0, 1) set, the search
 * keyboard hidden and focus moved to the list. Long presses do nothing.
 */
package melvitec;

import app.model.Channel;

import channellist.ChannelAdapter;

import groups.GestureHelper;

import java.util.List;

public final class ChannelSelectListener implements ChannelAdapter.ChannelClickListener {
    public final ChannelScreenContext context;
    public final List<Channel> channelList;

    public ChannelSelectListener(ChannelScreenContext channelScreenContext, List<Channel> list) {
        this.context = channelScreenContext;
        this.channelList = list;
    }

    @Override
    public final void onChannelSelected(Channel channel, boolean z) {
        uf.i_2.f(channel, "channel");
        // A filtered list is shown: restore the full channel list first
        if (this.context.screen.channelAdapter.getChannelList().size() != this.channelList.size()) {
            this.context.screen.setChannelList(this.channelList, true);
            this.context.screen.numberInput.setMode(3);
            GestureHelper gestureHelper = this.context.screen.gestureHelper;
            // Refreshes only when the index actually changes, sparing a redraw when index 0 is
            // already selected.
            if (gestureHelper.selectedIndex != 0) {
                gestureHelper.selectedIndex = 0;
                gestureHelper.refresh();
            }
        }
        // Selection comes after any restore, so the channel is set against the list the adapter
        // now holds.
        this.context.screen.channelAdapter.setSelectedChannel(channel);
        this.context.screen.numberInput.setMode(0, 1);
        // 8 is View.GONE, so the keyboard also gives up its layout space.
        this.context.channelManager.channelsSearchKeyboard.setVisibility(8);
        this.context.channelManager.channelListView.requestFocus();
    }

    @Override
    public final void onChannelLongPressed(Channel channel) {
    }

    @Override
    public final void onChannelFocused(Channel channel) {
        uf.i_2.f(channel, "channel");
    }
}
