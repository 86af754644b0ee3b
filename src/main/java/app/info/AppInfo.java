/*
 * An immutable value holder with static helpers. from reads ANDROID_ID, the version name,
 * Build.MODEL and the http.agent property, and replaces a null id, version or agent with an empty
 * string. The same ANDROID_ID fills both macAddress and deviceId. show and clearData both open the
 * system app-details screen.
 */
package app.info;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * What the device and the installed package tell about the app: the identity AppConfig is
 * filled from, and the system's app-info page.
 */
public final class AppInfo {
    public final String macAddress;
    public final String deviceId;
    public final String versionName;
    public final String model;
    public final String userAgent;

    public AppInfo(String macAddress, String deviceId, String versionName, String model, String userAgent) {
        this.macAddress = macAddress;
        this.deviceId = deviceId;
        this.versionName = versionName;
        this.model = model;
        this.userAgent = userAgent;
    }

    public static AppInfo from(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        String userAgent = System.getProperty("http.agent");
        return new AppInfo(androidId, androidId, getVersionName(context), Build.MODEL, userAgent == null ? "" : userAgent);
    }

    public static String getVersionName(Context context) {
        try {
            // The flags value 0 asks only for basic package info; an unknown package name gives an
            // empty version.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Opens the system's app-info page, where the user can clear the app's data. */
    public static void show(Context context) {
        // The package: URI names this app, so the settings page opens on it.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a context that is not an activity, such as the application context, start
        // the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void clearData(Context context) {
        show(context);
    }
}
