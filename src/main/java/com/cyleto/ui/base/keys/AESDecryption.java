/*
 * Turns a hex string of AES/CBC ciphertext into plain text, using a key and IV fixed at
 * construction. Each decrypt call re-initializes the one shared Cipher, converts the hex with
 * hexToBytes, and returns the decoded string.
 */
package com.cyleto.ui.base.keys;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESDecryption {

    private final IvParameterSpec ivSpec;
    private final SecretKeySpec keySpec;
    private Cipher cipher;

    /**
     * Both strings become raw bytes in the platform default charset; AES expects a 16, 24 or 32
     * byte key, and CBC expects a 16 byte IV.
     */
    public AESDecryption(String ivParameter, String encryptionKey) {
        ivSpec = new IvParameterSpec(ivParameter.getBytes());
        keySpec = new SecretKeySpec(encryptionKey.getBytes(), "AES");

        try {
            cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized because every call shares one Cipher, so init and doFinal from different
     * threads must not interleave.
     */
    public synchronized String decrypt(String encryptedDataHex) {
        String encrypted = "";
        try {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            encrypted = new String(cipher.doFinal(hexToBytes(encryptedDataHex)));
        } catch (Exception ex) {
            // any failure yields an empty string
        }

        return encrypted;
    }

    private byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        } else if (str.length() < 2) {
            return null;
        } else {
            // Two hex digits make one byte, so an odd trailing digit is dropped. For example,
            // "0aff" gives len 2 and the bytes 0x0a and 0xff, which casts to -1.
            int len = str.length() / 2;
            byte[] buffer = new byte[len];
            for (int i = 0; i < len; i++) {
                buffer[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
            }
            return buffer;
        }
    }
}
