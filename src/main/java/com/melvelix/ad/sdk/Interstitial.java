package com.melvelix.ad.sdk;

import android.app.Activity;

import com.chance.ads.AdRequest;
import com.chance.ads.InterstitialAd;
import com.chance.exception.PBException;
import com.chance.listener.AdListener;
import com.melvelix.ad.sdk.listener.InterstitialListener;

/**
 * Interstitial
 * 
 */
public class Interstitial implements AdListener {

    Activity activity;
    InterstitialListener listener;

    boolean doInit;

    InterstitialAd ad;

    /**
     * The delegated constructor has already loaded the ad, so the placement is set after loadAd,
     * and only when init succeeded; ad stays null otherwise.
     */
    public Interstitial(Activity activity, String placeID, InterstitialListener listener) {

        this(activity, listener);
        if (ad != null) {
            ad.setPlacementID(placeID);
        }

    }

    public Interstitial(Activity activity, InterstitialListener listener) {

        this.activity = activity;
        this.listener = listener;
        this.listenerIpml = new Interstitial$IntersititialListenerImplementsClass(this);

        if (MelvelixAD.sInit) {
            startShowInsititial();
        }
    }

    Interstitial$IntersititialListenerImplementsClass listenerIpml;

    public void destroyIntersititial() {
        if (ad != null) {
            ad.destroy();
        }
    }

    String Manufactory;

    /**
     * Calling this again replaces the current ad without destroying it.
     */
    public void startShowInsititial() {

        // chance
        ad = new InterstitialAd(activity);
        ad.setAdListener(this);
        // chance ad interface
        ad.loadAd(new AdRequest());
        ad.donotReloadAfterClose();
    }

    @Override
    public void onReceiveAd() {
        // The ad is shown as soon as it is received; a show failure is only printed and no
        // listener is told.
        try {
            ad.showFloatView(activity);
        } catch (PBException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailedToReceiveAd(PBException e) {

        // listenerIpml is assigned in the constructor before loading starts, so callbacks always
        // find it set.
        listenerIpml.onInterstitialRequestFailed(e.toString());

    }

    @Override
    public void onPresentScreen() {

        listenerIpml.onInterstitialShowSuccess("");
    }

    @Override
    public void onDismissScreen() {
        listenerIpml.onInterstitialDismiss();
    }
}
