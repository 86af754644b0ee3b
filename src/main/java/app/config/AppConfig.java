/*
 * Process-wide settings held in static fields. They are a fixed list of four API host URLs, plus
 * device, session and locale strings that stay empty until some caller assigns them. The isDebug
 * and isReady flags start false.
 */
package app.config;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AppConfig {
    public static final AppConfig instance = new AppConfig();
    public static final List<String> apiHosts = CollectionsKt.listOf(new String[]{"http://api.mirror-one.example/APP_ID/", "http://api.mirror-two.example/APP_ID/", "http://api.mirror-three.example/APP_ID/", "http://www.mirror-four.example/APP_ID/"});
    public static String deviceId = "";
    public static String appVersion = "";
    public static String userAgent = "";
    public static String token = "";
    public static String region = "";
    public static String language = "";
    public static String macAddress = "";
    public static String serial = "";
    public static String baseUrl = "";
    public static String packageName = "";
    public static String timezone = "";
    public static String model = "";
    public static String firmware = "";
    public static boolean isDebug = false;
    public static boolean isReady = false;

    /**
     * This writes the static baseUrl, so the value is shared by every caller and is not kept per
     * instance.
     */
    public final void setBaseUrl(String url) {
        baseUrl = url;
    }
}
