/*
 * Process-wide holder of the context and app token given through AnalyticsTracker; both start
 * null, and each setter replaces the stored reference.
 */
package com.lenovo.lps.reaper.sdk.core;

import android.content.Context;

/**
 * Holds what AnalyticsTracker was set up with.
 */
public final class SdkContext {
    private static SdkContext instance = new SdkContext();

    private Context context;
    private String appToken;

    private SdkContext() {
    }

    public static SdkContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    /**
     * A short text for the debug log: the app's package and the token.
     */
    public String getSdkInfo() {
        // For example, package com.tj and token T give "package=com.tj, token=T"; a missing
        // context or token prints as null.
        return "package=" + (context == null ? null : context.getPackageName()) + ", token=" + appToken;
    }
}
