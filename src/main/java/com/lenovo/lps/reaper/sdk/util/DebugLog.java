/*
 * Debug-level logging under a tag the caller chooses, silent unless LogUtil's show flag is set.
 */
package com.lenovo.lps.reaper.sdk.util;

import android.util.Log;

/**
 * Debug lines under their own tag, shown with LogUtil's.
 */
public final class DebugLog {

    public static void log(String tag, String message) {
        if (LogUtil.show) {
            Log.d(tag, message);
        }
    }
}
