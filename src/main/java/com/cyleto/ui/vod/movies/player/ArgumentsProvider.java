package com.cyleto.ui.vod.movies.player;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import tf.a_2;

import uf.j_2;

public final class ArgumentsProvider extends j_2 implements a_2 {
    public ArgumentsProvider(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object d() {
        // Arguments must be set before the lazy args are first read; if they are missing, this
        // throws instead of returning defaults.
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            Object result = arguments;
            return result;
        } else {
            throw new IllegalStateException((String)("Fragment " + this.fragment + " has null arguments"));
        }
    }

    public final Fragment fragment;
}
