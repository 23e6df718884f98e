/*
 * Process-wide entry to the analytics SDK: one eagerly created instance passes the log switch to
 * LogUtil and stores the context and app token in SdkContext. No call order is enforced, so
 * getSdkInfo called before initialize prints a null package.
 */
package com.lenovo.lps.reaper.sdk;

import android.content.Context;

import com.lenovo.lps.reaper.sdk.core.SdkContext;
import com.lenovo.lps.reaper.sdk.util.LogUtil;

/**
 * The analytics SDK's entry: set it up once with the app's context and token.
 */
public final class AnalyticsTracker {
    private static AnalyticsTracker instance = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    /**
     * Turns the SDK's log output on or off.
     */
    public void showLog(boolean show) {
        LogUtil.showLog(show);
    }

    public void initialize(Context context) {
        SdkContext.getInstance().setContext(context);
    }

    public void setAppToken(String appToken) {
        SdkContext.getInstance().setAppToken(appToken);
    }
}
