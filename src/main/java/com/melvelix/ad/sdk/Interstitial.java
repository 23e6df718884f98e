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

    String placeID;

    /**
     * The placement is kept before the ad is requested, so the request carries it.
     */
    public Interstitial(Activity activity, String placeID, InterstitialListener listener) {

        this.activity = activity;
        this.placeID = placeID;
        this.listener = listener;
        this.listenerImpl = new InterstitialListenerImplementsClass(this);

        if (MelvelixAD.sInit) {
            startShowInsititial();
        }
    }

    public Interstitial(Activity activity, InterstitialListener listener) {
        this(activity, null, listener);
    }

    InterstitialListenerImplementsClass listenerImpl;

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
        ad.setPlacementID(placeID);
        // chance ad interface
        ad.loadAd(new AdRequest());
        ad.donotReloadAfterClose();
    }

    @Override
    public void onReceiveAd() {
        // The ad is shown as soon as it is received; a show failure is told as a failed request.
        try {
            ad.showFloatView(activity);
        } catch (PBException e) {
            e.printStackTrace();
            listenerImpl.onInterstitialRequestFailed(e.toString());
        }
    }

    @Override
    public void onFailedToReceiveAd(PBException e) {

        // listenerImpl is assigned in the constructor before loading starts, so callbacks always
        // find it set.
        listenerImpl.onInterstitialRequestFailed(e.toString());

    }

    @Override
    public void onPresentScreen() {

        listenerImpl.onInterstitialShowSuccess("");
    }

    @Override
    public void onDismissScreen() {
        listenerImpl.onInterstitialDismiss();
    }

    /**
     * Hands each interstitial callback on to the interstitial's listener.
     */
    static class InterstitialListenerImplementsClass implements InterstitialListener {

        final Interstitial interstitial;

        InterstitialListenerImplementsClass(Interstitial interstitial) {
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
}
