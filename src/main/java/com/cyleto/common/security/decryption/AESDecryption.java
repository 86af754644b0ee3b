/*
 * Decrypts Base64 text with a native routine from a shared library that is loaded when the class
 * initializes. The IV and key strings given at construction are passed on every call, and the
 * returned bytes are read as UTF-8.
 */
package com.cyleto.common.security.decryption;

import android.util.Base64;

import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class AESDecryption {

    static {
        AppLogger.log("libaes.so Loaded");
        System.loadLibrary("libaes");
    }
    public final String iv;

    public final String key;

    public AESDecryption(String ivValue, String keyValue) {
        Intrinsics.checkNotNullParameter(ivValue, "ivValue");
        Intrinsics.checkNotNullParameter(keyValue, "keyValue");
        this.iv = ivValue;
        this.key = keyValue;
    }


    private final native byte[] nativeDecrypt(byte[] data, String key, String iv);

    public final String decrypt(String input) {
        AppLogger.log("decrypt: input: " + input);
        // A null or empty input returns an empty string before any Base64 decoding or native call.
        if (input == null || input.length() == 0) {
            return "";
        }
        // Flag 0 is Base64.DEFAULT, the standard alphabet with padding.
        byte[] decodedBytes = Base64.decode(input, 0);
        Intrinsics.checkNotNullExpressionValue(decodedBytes, "decodedBytes");
        byte[] decryptedBytes = nativeDecrypt(decodedBytes, this.key, this.iv);
        String decrypted = new String(decryptedBytes, kotlin.text.Charsets.UTF_8);
        AppLogger.log("decrypt: decrypted");
        return decrypted;
    }
}
