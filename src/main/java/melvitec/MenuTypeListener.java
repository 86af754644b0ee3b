/*
 * Turns a menu entry pick into a screen action, chosen by the MenuType's ordinal. Entries 0 and 1
 * swap the search keyboard and the type list through MenuHelper.applyMenuVisibility, and 2 flips
 * and stores the selected channel's favourite flag. Entry 3 shows favourites only or the full
 * list, 4 plays the decrypted timeShiftUrl of the selected channel, 5 and 6 hand off to the
 * screen, and 7 shows or hides the overlay. All state is reached through the MenuHelper host, and
 * the stored channel list is read but not changed here.
 */
package melvitec;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

import app.model.Channel;

import channellist.ChannelAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cyleto.common.security.decryption.AESDecryption;
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel;

import groups.GestureHelper;

import menu.MenuType;
import menu.MenuTypeAdapter;

import timeshift.TimeShiftClock;

import ui.remote.RemoteKeyAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class MenuTypeListener implements MenuTypeAdapter.MenuTypeChangeListener {
    public final MenuHelper host;
    public final List<Channel> channelList;

    public MenuTypeListener(MenuHelper menuHelper, List<Channel> list) {
        this.host = menuHelper;
        this.channelList = list;
    }

    @Override
    public final void onMenuTypeSelected(MenuType menuType, boolean checked) {
        uf.i_2.f(menuType, "menuType");
        MenuHelper menuHelper;
        ViewGroup shownPanel;
        ViewGroup hiddenPanel;
        RemoteKeyAction action;
        // Dispatch rests on ordinal, so reordering the MenuType constants changes which action
        // each entry runs.
        switch (menuType.ordinal()) {
            // Cases 0 and 1 break out to applyMenuVisibility below, which shows one panel and hides
            // the other; every other case returns before reaching it.
            case 0:
                menuHelper = this.host;
                shownPanel = menuHelper.menuState.channelsSearchKeyboard;
                uf.i_2.e(shownPanel, "binding.channelsSearchKeyboard");
                hiddenPanel = this.host.menuState.channelItemTypeList;
                uf.i_2.e(hiddenPanel, "binding.channelItemTypeList");
                action = RemoteKeyAction.OPEN_SEARCH;
                break;
            case 1:
                menuHelper = this.host;
                shownPanel = menuHelper.menuState.channelItemTypeList;
                uf.i_2.e(shownPanel, "binding.channelItemTypeList");
                hiddenPanel = this.host.menuState.channelsSearchKeyboard;
                uf.i_2.e(hiddenPanel, "binding.channelsSearchKeyboard");
                action = RemoteKeyAction.OPEN_TYPE;
                break;
            case 2: {
                // Toggle the favourite flag of the currently selected channel
                MenuHelper helper = this.host;
                // Emptiness is judged on the stored list, not on what the adapter holds.
                boolean hasChannels = !this.channelList.isEmpty();
                Channel channel = (Channel) helper.screen.selectedChannel.d();
                Boolean favorite;
                // With no selected channel, neither the flip nor the view-model update happens.
                if (channel != null) {
                    favorite = channel.isFavorite;
                } else {
                    favorite = null;
                }
                if (hasChannels && channel != null && favorite != null) {
                    ChannelAdapter adapter = helper.screen.channelAdapter;
                    boolean newFavorite = !favorite;
                    int selected = adapter.selectedPosition;
                    // -1 means no row is selected; then nothing is written or redrawn, but the
                    // calls below still run.
                    if (selected != -1) {
                        List<Channel> adapterChannels = adapter.channelList;
                        if (adapterChannels == null) {
                            uf.i_2.k("channelList");
                            // throw null raises a NullPointerException once uf.i_2.k returns.
                            throw null;
                        }
                        // The flip is written to the adapter's item at selectedPosition. The calls
                        // below read channel.isFavorite, so they see the new value only when that
                        // item is this same Channel object.
                        adapterChannels.get(selected).isFavorite = newFavorite;
                        adapter.refreshItem(adapter.selectedPosition);
                    }
                }
                if (channel != null) {
                    helper.screen.numberInput.setFavorite(channel.isFavorite);
                    // Example: a favourite channel flipped to false gets setFavorite(false) and
                    // then removeFavorite; one flipped to true gets addFavorite instead.
                    if (!channel.isFavorite) {
                        helper.viewModel.removeFavorite(channel);
                        return;
                    }
                    helper.viewModel.addFavorite(channel);
                }
                return;
            }
            case 3: {
                // Show only favourite channels while checked, otherwise the full list
                MenuHelper helper = this.host;
                List<Channel> channels = this.channelList;
                // Checked builds a new list of the favourites in stored order; unchecked passes
                // the full stored list. onChannelListChanged runs after either.
                if (checked) {
                    ChannelsViewModel viewModel = helper.viewModel;
                    uf.i_2.f(channels, "channelList");
                    ArrayList<Channel> list = new ArrayList<>();
                    Iterator<Channel> iterator = channels.iterator();
                    while (iterator.hasNext()) {
                        Channel channel = iterator.next();
                        if (channel.isFavorite) {
                            list.add(channel);
                        }
                    }
                    helper.screen.setChannelList(list, true);
                    GestureHelper gestureHelper = helper.screen.gestureHelper;
                    // Resets the group selection to index 0, refreshing only if it moved.
                    if (gestureHelper.selectedIndex != 0) {
                        gestureHelper.selectedIndex = 0;
                        gestureHelper.refresh();
                    }
                } else {
                    helper.screen.setChannelList(channels, true);
                }
                helper.screen.onChannelListChanged();
                return;
            }
            case 4: {
                // Start time-shift playback of the selected channel
                Channel channel = (Channel) this.host.screen.selectedChannel.d();
                String timeShiftUrl;
                if (channel != null) {
                    timeShiftUrl = channel.timeShiftUrl;
                } else {
                    timeShiftUrl = null;
                }
                // A null or empty timeShiftUrl, or no selected channel, ends this case with no
                // change.
                if (timeShiftUrl != null && timeShiftUrl.length() != 0) {
                    AESDecryption decryptor = this.host.decryption;
                    // A null decryptor ends here in a NullPointerException from throw null.
                    if (decryptor == null) {
                        uf.i_2.k("decryptor");
                        throw null;
                    }
                    String decrypted = decryptor.decrypt(timeShiftUrl);
                    // Read once, so both values below use the same shift.
                    long shiftTime = TimeShiftClock.shiftTime;
                    // Sets the default time zone for the whole JVM process, so every later use of
                    // the default zone anywhere in the app sees UTC.
                    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
                    // The inner call handles "CURRENT_TIME" before the outer one sees "TIME", a
                    // substring of it. The CURRENT_TIME value is whole seconds now plus timeOffset
                    // minus shiftTime. With currentTimeMillis 5,000,000, timeOffset 30 and
                    // shiftTime 600, it is 5000 + 30 - 600 = 4430, and "TIME" gets 600.
                    String url = bg.g_2.C(bg.g_2.C(decrypted, "CURRENT_TIME",
                            String.valueOf(System.currentTimeMillis() / 1000 + TimeShiftClock.timeOffset - shiftTime)), "TIME",
                            String.valueOf(shiftTime));
                    MenuHelper helper = this.host;
                    helper.screen.playStream(url, 0);
                    ChannelScreen screen = helper.screen;
                    // The search-and-type group and then the channels-and-menu container are set
                    // to GONE, with TIME_SHIFT set after each.
                    Group searchAndTypeGroup = helper.menuState.searchAndTypeGroup;
                    uf.i_2.e(searchAndTypeGroup, "binding.searchAndTypeGroup");
                    RemoteKeyAction timeShift = RemoteKeyAction.TIME_SHIFT;
                    searchAndTypeGroup.setVisibility(8);
                    screen.setState(timeShift);
                    ChannelScreen containerScreen = helper.screen;
                    Group containerGroup = helper.menuState.channelsAndMenuContainerGroup;
                    uf.i_2.e(containerGroup, "binding.channelsAndMenuContainerGroup");
                    containerGroup.setVisibility(8);
                    containerScreen.setState(timeShift);
                    // Turns on the player's controller for time-shift playback.
                    helper.menuState.playerView.setUseController(true);
                    PlayerView playerView = helper.menuState.playerView;
                    playerView.i(playerView.h());
                    return;
                }
                return;
            }
            case 5:
                this.host.screen.runFifthMenuAction();
                return;
            case 6:
                this.host.screen.runSixthMenuAction();
                return;
            case 7:
                // Checked shows the overlay (VISIBLE); unchecked hides it (GONE).
                if (checked) {
                    this.host.menuState.overlayView.setVisibility(0);
                    return;
                }
                this.host.menuState.overlayView.setVisibility(8);
                return;
            // Any other ordinal is ignored.
            default:
                return;
        }
        // Only cases 0 and 1 reach here, each having assigned all four locals; the checked flag is
        // passed on as given.
        MenuHelper.applyMenuVisibility(menuHelper, checked, shownPanel, hiddenPanel, action);
    }
}
