package com.cyleto.common.security.hashing;

import uf.i_2;

/**
 * Single shared instance; loading the native library happens once, when the class initialises.
 */
public final class HashGenerator {
    static {
        System.loadLibrary("libhash");
    }

    private final native String nativeGenerateSha1Hash(String input);

    public static final HashGenerator instance = new HashGenerator();

    /**
     * Null input is rejected by the check before reaching native code.
     */
    public final String generateHash(String input) {
        i_2.f(input, "input");
        return nativeGenerateSha1Hash(input);
    }
}
