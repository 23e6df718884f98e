/*
 * Process-wide log switch, off by default: showLog sets the flag that LogUtil and DebugLog check
 * before each Android Log call. LogUtil writes under the tag "Reaper"; DebugLog writes under the
 * caller's tag.
 */
package com.lenovo.lps.reaper.sdk.util;

import android.util.Log;

/**
 * The SDK's log, written only while AnalyticsTracker.showLog(true) holds.
 */
public final class LogUtil {
    static final String TAG = "Reaper";

    static boolean show = false;

    public static void showLog(boolean show) {
        LogUtil.show = show;
    }

    public static void logMessage(String message) {
        if (show) {
            Log.i(TAG, message);
        }
    }

    public static void logException(Exception e) {
        if (show) {
            // String.valueOf writes "null" for a null exception instead of throwing.
            Log.e(TAG, String.valueOf(e), e);
        }
    }
}
