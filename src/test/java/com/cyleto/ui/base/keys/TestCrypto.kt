/*
 * Builds ciphertext in the format the app's decryptor reads. It also writes matching IVs, keys and
 * an encrypted device id into the app's global key holders, so every test starts from known
 * values.
 */
package com.cyleto.ui.base.keys

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The stub server's encryption (test side): AES/CBC over the text padded with zero bytes to a
 * full block (a whole zero block when already aligned), hex-encoded; IV and key are the raw bytes
 * of the strings. Test key values are the stub's, never the real ones.
 */
object TestCrypto {
    const val LOGIN_IV = "StubLoginIv00000"
    const val LOGIN_KEY = "StubLoginKey0000"
    const val HOST_UPDATE_IV = "StubHostIv000000"
    const val HOST_UPDATE_KEY = "StubHostKey00000"
    const val LOGIN_PLAIN = "stub-login-key-A1B2C3D4"
    const val DEVICE_ID = "stub-device-id"

    /**
     * Padding always adds 1 to 16 zero bytes. The 23-byte LOGIN_PLAIN becomes 23/16+1 = 2 blocks
     * (32 bytes), so the result is 64 hex characters. "%02x" gives two lowercase digits per byte,
     * negative bytes included.
     */
    fun encrypt(plain: String, iv: String, key: String): String {
        val bytes = plain.toByteArray()
        val padded = bytes.copyOf((bytes.size / 16 + 1) * 16)
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        return cipher.doFinal(padded).joinToString("") { "%02x".format(it) }
    }

    /**
     * This must run before anything reads AppKeys or CryptoKeys. encryptedDeviceId is encrypted
     * with the login IV and key set just above, so the app can decrypt it with them.
     */
    fun useTestKeys() {
        AppKeys.LOGIN_IV = LOGIN_IV
        AppKeys.LOGIN_KEY = LOGIN_KEY
        AppKeys.HOST_UPDATE_IV = HOST_UPDATE_IV
        AppKeys.HOST_UPDATE_KEY = HOST_UPDATE_KEY
        AppKeys.API_KEY = "stub-test-api-key"
        constants.CryptoKeys.encryptedDeviceId = encrypt(DEVICE_ID, LOGIN_IV, LOGIN_KEY)
    }
}
