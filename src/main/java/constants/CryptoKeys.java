/*
 * Holds one mutable static string that other code reads and assigns; the private constructor rules
 * out instances from other classes.
 */
package constants;

/**
 * The device id that the main request's hash starts with, encrypted with the login key (what
 * getDecryptor() decrypts). Its real value is not in the tree: it is the setting
 * "zina.key.ENCRYPTED_DEVICE_ID", assigned by AppConfig.initialize; empty when not given.
 */
public final class CryptoKeys {
    public static String encryptedDeviceId = "";

    private CryptoKeys() {
    }
}
