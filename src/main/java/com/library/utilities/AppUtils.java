/*
 * Static helpers for build and device facts: a fixed debug flag, a fixed application id, a
 * device-family check built from that id and Build fields, and a lookup of the current process
 * name through ActivityManager.
 */
package com.library.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public class AppUtils {

    public static boolean isDebug() {
        return false;
    }

    public static boolean isKindle() {
        // True if any one of four case-sensitive checks matches: the application id, the
        // manufacturer, a model holding both words, or the model prefix.
        return getApplicationId().contains("amazon") || Build.MANUFACTURER.contains("Amazon") || (Build.MODEL.contains("Kindle") && Build.MODEL.contains("Fire")) || Build.MODEL.startsWith("KF");
    }

    public static String getProcessName(Context context) {

        try {
            ActivityManager manager
                    = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Any exception, including a null process list, is caught and falls through to the
            // null return.
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when no running process has this pid or the lookup threw.
        return null;
    }

    public static String getApplicationId() {
        return "com.samplepaper.android.prod";
    }
}
