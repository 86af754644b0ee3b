/*
 * Coroutine block that adds each channel's type string to a set supplied by the caller, mutating
 * that set in place and returning j_2.a. k makes a fresh instance bound to the given continuation
 * and runs z on it at once. a makes a copy for the coroutine machinery. Both copies share the same
 * channel list and set objects rather than copies of them.
 */
package app.channels.coroutines;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.model.Channel;

import jf.j_2;

import lf.d_2;

import nf.e_2;
import nf.h_2;

import tf.p;

@e_2(c = "com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel$createChannelTypeList$1", f = "ChannelsViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateChannelTypesAction extends h_2 implements p {
    public final List<Channel> channels;
    public final Set<String> channelTypes;

    @Override
    public final Object k(Object scope, Object continuationArg) {
        d_2 continuation = (d_2) continuationArg;
        // The scope argument is unused; a new instance is built instead of reusing this one, and z
        // runs synchronously before k returns.
        CreateChannelTypesAction action = new CreateChannelTypesAction(channels, channelTypes, continuation);
        j_2 unit = j_2.a;
        action.z(unit);
        return unit;
    }

    @Override
    public final Object z(Object result) {
        e.c_2.r(result);
        Iterable<Channel> channels = this.channels;
        Set<String> channelTypes = this.channelTypes;
        ArrayList<Boolean> list = new ArrayList<>(kf.e_2.z(channels));
        // collect every channel's type into the shared set
        for (Channel channel : channels) {
            // Set.add returns false for a type already present, so duplicates leave the set
            // unchanged; for example, types a, b, a leave the set holding a and b.
            list.add(Boolean.valueOf(channelTypes.add(channel.type)));
        }
        return j_2.a;
    }

    public CreateChannelTypesAction(List<Channel> channels, Set<String> channelTypes, d_2<? super CreateChannelTypesAction> continuation) {
        super(2, (d_2) continuation);
        this.channels = channels;
        this.channelTypes = channelTypes;
    }

    @Override
    public final d_2<j_2> a(Object value, d_2<?> continuation) {
        // Hands the same channels and set to the copy, so every copy writes into one shared set.
        return (d_2<j_2>) (d_2) new CreateChannelTypesAction(channels, channelTypes, (d_2) continuation);
    }
}
