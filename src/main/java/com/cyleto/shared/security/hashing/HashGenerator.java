/*
 * Exposes one shared instance whose generateSha1Hash passes its input straight to a native method.
 * The static block loads the "hash" library during class initialization, before any native call
 * can resolve.
 */
package com.cyleto.shared.security.hashing;

public final class HashGenerator {
    public static final com.cyleto.shared.security.hashing.HashGenerator INSTANCE = new com.cyleto.shared.security.hashing.HashGenerator();

    static {
        // If the library cannot be found, this throws UnsatisfiedLinkError and the class fails to
        // initialize.
        System.loadLibrary("hash");
    }
    
    // Implemented in the native "hash" library
    private final native java.lang.String nativeGenerateSha1Hash(java.lang.String input);
    
    public final java.lang.String generateSha1Hash(java.lang.String input) {
        return nativeGenerateSha1Hash(input);
    }
}
