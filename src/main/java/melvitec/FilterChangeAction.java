/*
 * Applies a new FiltersState to the channel screen. If it equals the filters already in the view
 * model's UI state, the call ends at once. Otherwise mutableUiState gets a ChannelsState built
 * from the filters. The channels whose names pass bg.j_2.D against the query, with true as third
 * argument, are then sent to favoriteAdapter. Every path returns jf.j_2.a.
 */
package melvitec;

import app.channels.coroutines.ChannelsState;
import app.model.Channel;
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel;
import gg.v_2;
import keyboard.FiltersState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilterChangeAction extends uf.j_2 implements tf.l_2 {
    public final ChannelScreenContext context;
    public final List<Channel> channelList;

    @Override
    public final Object b(Object obj) {
        FiltersState filtersState = (FiltersState) obj;
        uf.i_2.f(filtersState, "filtersState");
        // Compares against the value published in uiState; leaving here avoids republishing state
        // and rebuilding the list for an unchanged filter.
        if (uf.i_2.a(((ChannelsState) this.context.viewModel.uiState.getValue()).filtersState, filtersState)) {
            return jf.j_2.a;
        }
        ChannelsViewModel channelsViewModel = this.context.viewModel;
        List<Channel> list = this.channelList;
        uf.i_2.f(list, "channelList");
        v_2 mutableStateFlow = channelsViewModel.mutableUiState;
        ((ChannelsState) mutableStateFlow.getValue()).getClass();
        mutableStateFlow.setValue(new ChannelsState(filtersState));
        ArrayList arrayList = new ArrayList();
        Iterator<Channel> it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Kept channels stay in their stored order, and the stored list itself is left
            // unchanged.
            if (bg.j_2.D(((Channel) next).channelName, filtersState.query, true)) {
                arrayList.add(next);
            }
        }
        // The result goes to favoriteAdapter, not to channelAdapter.
        this.context.screen.favoriteAdapter.submitList(arrayList);
        return jf.j_2.a;
    }

    public FilterChangeAction(ChannelScreenContext channelScreenContext, List<Channel> list) {
        super(1);
        this.context = channelScreenContext;
        this.channelList = list;
    }
}
