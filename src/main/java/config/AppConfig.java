/*
 * Process-wide mutable state held in public static fields, plus one instance, INSTANCE, whose only
 * instance method is initialize. The protocol settings are read from system properties when the
 * class is first loaded. initialize then copies the device identity from an AppInfo and applies
 * key overrides to AppKeys and CryptoKeys. The response fields start empty until other code
 * assigns them.
 */
package config;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.info.AppInfo;

import com.cyleto.ui.base.keys.AppKeys;

import constants.CryptoKeys;

/**
 * Process-wide configuration: the device identity, version and storage-permission need filled in
 * by initialize, the state the main response leaves behind, and the settings the protocol needs.
 * <p>
 * Settings (JVM system properties, read once; the real values are not in the tree and stay
 * unknown, tests and the stub server use their own): {@code zina.appSecret} (the value sent
 * as "mc" and hashed into the main request), {@code zina.appId} (the value sent as "app"),
 * {@code zina.hostUpdateUrls} (comma separated host-update endpoints; as in the older copy's list, a
 * trailing empty entry gives the host that the last endpoint sent one more try), and the key
 * material in AppKeys, {@code zina.key.<NAME>} (assigned by initialize; empty when not given).
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * Read once, at class load; setting the property later changes nothing here.
     */
    public static String appSecret = System.getProperty("zina.appSecret", "");
    public static String appId = System.getProperty("zina.appId", "");
    public static List<String> hostUpdateUrls = splitSetting(System.getProperty("zina.hostUpdateUrls", ""));

    public static String currentHost = "";
    public static String userId = "";
    public static String macAddress = "";
    public static String deviceId = "";
    public static String version = "";
    public static String appVersion = "";
    public static String model = "";
    public static String platform = "android";
    public static String userAgent = "";

    public static boolean hasCachedResponse;
    public static boolean storagePermissionRequired;
    public static boolean inactive;
    public static String message = "";
    public static String code = "";
    public static String activeCode = "";
    public static String licenseKey = "";
    public static String theme = "";
    public static String serverInfo = "";
    public static String detailsUrl = "";
    public static String updateMessage = "";
    public static String startDate = "";
    public static String expireDate = "";
    public static String qrContent = "";
    public static String contactInfo = "";
    public static String extraInfo = "";
    public static String extraDetails = "";

    private AppConfig() {
    }

    /** Fills the identity and version fields from the device. */
    public final void initialize(AppInfo info) {
        macAddress = info.macAddress;
        // userId and, further down, qrContent are both set to the same MAC address value as
        // macAddress.
        userId = info.macAddress;
        deviceId = info.deviceId;
        version = info.versionName;
        appVersion = info.versionName;
        model = info.model;
        userAgent = info.userAgent;
        qrContent = info.macAddress;
        // The update is downloaded to the public Download folder, which needs the storage
        // permission below Android 10.
        storagePermissionRequired = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        AppKeys keys = AppKeys.INSTANCE;
        // Each key defaults to its current AppKeys value, so a property that is not set leaves
        // that key unchanged. Calling initialize twice with no properties set therefore changes
        // nothing.
        keys.setAPI_KEY(System.getProperty("zina.key.API_KEY", keys.getAPI_KEY()));
        keys.setLOGIN_IV(System.getProperty("zina.key.LOGIN_IV", keys.getLOGIN_IV()));
        keys.setLOGIN_KEY(System.getProperty("zina.key.LOGIN_KEY", keys.getLOGIN_KEY()));
        keys.setHOST_UPDATE_IV(System.getProperty("zina.key.HOST_UPDATE_IV", keys.getHOST_UPDATE_IV()));
        keys.setHOST_UPDATE_KEY(System.getProperty("zina.key.HOST_UPDATE_KEY", keys.getHOST_UPDATE_KEY()));
        keys.setCHANNEL_IV(System.getProperty("zina.key.CHANNEL_IV", keys.getCHANNEL_IV()));
        keys.setCHANNEL_KEY(System.getProperty("zina.key.CHANNEL_KEY", keys.getCHANNEL_KEY()));
        keys.setVOD_IV(System.getProperty("zina.key.VOD_IV", keys.getVOD_IV()));
        keys.setVOD_KEY(System.getProperty("zina.key.VOD_KEY", keys.getVOD_KEY()));
        // The same rule holds here: without the property, the field keeps whatever it held, which
        // starts empty.
        CryptoKeys.encryptedDeviceId = System.getProperty("zina.key.ENCRYPTED_DEVICE_ID", CryptoKeys.encryptedDeviceId);
    }

    /**
     * Builds the list of host-update endpoints; a blank or all-whitespace value gives an empty
     * list rather than one empty entry.
     */
    private static List<String> splitSetting(String value) {
        List<String> list = new ArrayList<>();
        if (value.trim().isEmpty()) {
            return list;
        }
        // The limit of -1 keeps trailing empty parts, and each part is trimmed: "a, b," gives [a,
        // b, ""] and "," gives ["", ""].
        for (String part : value.split(",", -1)) {
            list.add(part.trim());
        }
        return list;
    }
}
