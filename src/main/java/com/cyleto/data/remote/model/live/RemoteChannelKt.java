/*
 * Builds a domain Channel by copying every field of a remote channel payload, including auth and
 * replay delay, in the constructor's positional order.
 */
package com.cyleto.data.remote.model.live;

import app.model.Channel;

public final class RemoteChannelKt {
    public static final Channel asDomainModel(RemoteChannel remoteChannel) {
        // Two neighbouring getters of the same type could be swapped here without any compile
        // error.
        return new Channel(remoteChannel.getAdditional(), remoteChannel.getChannelName(), remoteChannel.getChannelUrl(), remoteChannel.getFavorite(), remoteChannel.getIcon(), remoteChannel.getId(), remoteChannel.getLanguage(), remoteChannel.getOrder(), remoteChannel.getPrefix(), remoteChannel.getSub(), remoteChannel.getTimeShift(), remoteChannel.getType(), remoteChannel.getAuth(), remoteChannel.getReplayDelay());
    }
}
