/*
 * Holds state for typing a channel number. The digits typed so far sit in a static StringBuffer
 * shared by every instance. resetNumberInput empties it, hides channelNumberGroup and returns the
 * screen to defaultMode. cancelAndReset first calls f(null) on any numberJob, then resets.
 */
package melvitec;

import android.view.View;

import app.model.Channel;
import app.ui.binding.MenuState;

import dg.k1;
import dg.u1_2;

import ui.remote.RemoteKeyAction;

public final class ChannelNumberController {
    /**
     * Static, so changing it affects the reset of every controller.
     */
    public static RemoteKeyAction defaultMode = RemoteKeyAction.OPEN_LIST;
    /**
     * Static, so digits gathered through one controller are cleared by a reset on any other.
     */
    public static StringBuffer numberBuffer = new StringBuffer();
    public final MenuState binding;
    public u1_2 clearJob;
    public final androidx.lifecycle.l_2 lifecycleOwner;
    public u1_2 numberJob;
    public final ChannelScreen screen;
    public Channel selectedChannel;
    public int selectedNumber;

    public ChannelNumberController(ChannelScreen channelScreen, androidx.lifecycle.l_2 lifecycleOwner) {
        this.screen = channelScreen;
        this.lifecycleOwner = lifecycleOwner;
        this.binding = channelScreen.binding;
    }

    public final void cancelAndReset() {
        k1 job = this.numberJob;
        if (job != null) {
            job.f(null);
        }
        // Runs even when numberJob is null, so the reset always happens.
        resetNumberInput();
    }

    public final void resetNumberInput() {
        // Empties the buffer in place, keeping the same StringBuffer object.
        numberBuffer.delete(0, numberBuffer.length());
        setNumberGroupVisible(false);
        this.screen.setState(defaultMode);
    }

    public final void setNumberGroupVisible(boolean z) {
        if (z) {
            View view = this.binding.channelNumberGroup;
            uf.i_2.e(view, "binding.channelNumberGroup");
            // 0 is View.VISIBLE and 8 is View.GONE; GONE also releases the group's layout space.
            view.setVisibility(0);
        } else {
            this.binding.channelNumberGroup.setVisibility(8);
        }
    }
}
