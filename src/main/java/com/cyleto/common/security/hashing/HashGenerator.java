/*
 * Exposes a native SHA-1 routine, loaded when the class initializes, through one shared instance.
 * generateHash rejects a null input and returns the native result unchanged.
 */
package com.cyleto.common.security.hashing;

import kotlin.jvm.internal.Intrinsics;

public final class HashGenerator {
    static {
        System.loadLibrary("libhash");
    }

    private final native String nativeGenerateSha1Hash(String input);

    public static final HashGenerator instance = new HashGenerator();

    public final String generateHash(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return nativeGenerateSha1Hash(input);
    }
}
