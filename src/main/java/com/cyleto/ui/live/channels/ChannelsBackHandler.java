/*
 * Back-press callback for the channels fragment that pops the fragment's navigation back stack and
 * returns Unit.
 */
package com.cyleto.ui.live.channels;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

public final class ChannelsBackHandler extends Lambda implements Function0 {

    public final ChannelsFragment fragment;

    public ChannelsBackHandler(ChannelsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The boolean telling whether anything was popped is ignored.
        NavHostFragment.findNavController(fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
