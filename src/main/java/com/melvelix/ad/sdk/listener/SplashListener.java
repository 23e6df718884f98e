/*
 * Splash callbacks, with capitalised names; only failure carries a reason.
 */
package com.melvelix.ad.sdk.listener;

/**
 * Splash callbacks
 */
public interface SplashListener {

    void OnSplashShowSuccess();

    void OnSplashShowFailed(String reason);

    void OnSplashClose();
}
