package com.melvelix.ad.sdk;

import com.melvelix.ad.sdk.listener.InterstitialListener;

/**
 * Hands each interstitial callback on to the interstitial's listener.
 */
class Interstitial$IntersititialListenerImplementsClass implements InterstitialListener {

    final Interstitial interstitial;

    Interstitial$IntersititialListenerImplementsClass(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onInterstitialShowSuccess(String placementId) {
        interstitial.listener.onInterstitialShowSuccess(placementId);
    }

    @Override
    public void onInterstitialRequestFailed(String placementId) {
        interstitial.listener.onInterstitialRequestFailed(placementId);
    }

    @Override
    public void onInterstitialDismiss() {
        interstitial.listener.onInterstitialDismiss();
    }
}
