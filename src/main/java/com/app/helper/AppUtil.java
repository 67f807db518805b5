/*
 * Reads device details from the platform: manufacturer and model as one string, and the
 * secure-settings Android ID.
 */
package com.app.helper;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class AppUtil {
    public static String getDeviceInfo(Context context) { return Build.MANUFACTURER + " " + Build.MODEL; }

    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
