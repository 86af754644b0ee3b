/*
 * Applies a category pick to the channel screen. When uf.i_2.a holds for the picked name and
 * "All", the full stored list is shown. Otherwise the screen shows a new list of the channels
 * whose type passes uf.i_2.a against the name. Number-input mode 3 is then set in either case.
 */
package melvitec;

import app.model.Channel;

import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel;

import groups.GestureHelper;

import java.util.ArrayList;
import java.util.List;

public final class CategorySelectListener implements GestureHelper.GroupSelectListener {
    public final CategoryFilterContext context;
    /**
     * The full list this listener was built with; it is only copied or passed on here, never
     * changed.
     */
    public final List<Channel> channelList;

    public CategorySelectListener(CategoryFilterContext categoryFilterContext, List<Channel> list) {
        this.context = categoryFilterContext;
        this.channelList = list;
    }

    @Override
    public final void onGroupSelected(String str) {
        if (uf.i_2.a(str, "All")) {
            this.context.screen.setChannelList(this.channelList, true);
        } else {
            ChannelsViewModel channelsViewModel = this.context.viewModel;
            List<Channel> list = this.channelList;
            uf.i_2.f(list, "channelList");
            // A fresh ArrayList keeps the stored list whole for later picks, and the kept channels
            // stay in their original order.
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (Boolean.valueOf(uf.i_2.a(((Channel) obj).type, str)).booleanValue()) {
                    arrayList.add(obj);
                }
            }
            this.context.screen.setChannelList(arrayList, true);
        }
        // Runs after either branch, so mode 3 is set whatever was picked.
        this.context.screen.numberInput.setMode(3);
    }
}
