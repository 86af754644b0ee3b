/*
 * Supplies a fragment's argument Bundle on demand as a no-argument Kotlin function, for lazy
 * readers such as navigation args.
 */
package com.cyleto.ui.vod.movies.player;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            Object result = arguments;
            return result;
        } else {
            // A fragment without arguments fails here, at the first read, not at construction.
            throw new IllegalStateException((String)("Fragment " + this.fragment + " has null arguments"));
        }
    }

    public final Fragment fragment;
}
