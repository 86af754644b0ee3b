/*
 * Carries the channel screen, its ChannelsViewModel and the screen's MenuState binding for
 * ChannelSelectListener and FilterChangeAction.
 */
package melvitec;

import app.ui.binding.MenuState;

import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel;

public final class ChannelScreenContext {
    public final ChannelScreen screen;
    public final ChannelsViewModel viewModel;
    public final MenuState channelManager;

    public ChannelScreenContext(ChannelScreen channelScreen, ChannelsViewModel channelsViewModel) {
        uf.i_2.f(channelsViewModel, "viewModel");
        this.screen = channelScreen;
        this.viewModel = channelsViewModel;
        // channelScreen is dereferenced here, so a null screen fails construction with a
        // NullPointerException.
        this.channelManager = channelScreen.binding;
    }
}
