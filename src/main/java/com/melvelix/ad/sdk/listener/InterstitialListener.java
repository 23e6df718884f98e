/*
 * Interstitial callbacks: show success and request failure both name the placement, and dismissal
 * carries nothing.
 */
package com.melvelix.ad.sdk.listener;

/**
 * Interstitial callbacks
 */
public interface InterstitialListener {

    void onInterstitialShowSuccess(String placementId);

    void onInterstitialRequestFailed(String placementId);

    void onInterstitialDismiss();
}
