/*
 * Keeps the state of ChannelListHelper.playChannel between suspensions: the channel, a helper
 * reference, the resume label and the last result.
 */
package melvitec;

import app.model.Channel;

/* Continuation state of the suspending ChannelListHelper.playChannel call. */
@nf.e_2(c = "com.cyleto.ui.live.channels.helpers.ChannelListHelper", f = "ChannelListHelper.kt", l = 150, m = "playChannel")
public final class PlayChannelContinuation extends nf.c_2 {
    public Channel channel;
    public ChannelListHelper channelState;
    public final ChannelListHelper helper;
    public int label;
    public Object result;

    PlayChannelContinuation(ChannelListHelper channelListHelper, lf.d_2<? super PlayChannelContinuation> continuation) {
        super(continuation);
        this.helper = channelListHelper;
    }

    @Override
    public final Object z(Object obj) {
        this.result = obj;
        // Records the result, sets the sign bit of label, and calls playChannel again with a null
        // channel and this object.
        this.label |= Integer.MIN_VALUE;
        return ChannelListHelper.playChannel(this.helper, null, this);
    }
}
