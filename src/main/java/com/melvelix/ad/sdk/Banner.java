/*
 * Places a banner ad view into a caller's container and forwards its ad callbacks to a
 * BannerListener. The constructor stores its inputs and immediately calls startShowBanner, which
 * acts only after a successful MelvelixAD.init. The ad view then reports back through this class's
 * AdListener methods, and each passes through the nested forwarder to the caller's listener.
 */
package com.melvelix.ad.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.chance.ads.AdRequest;
import com.chance.ads.AdView;
import com.chance.exception.PBException;
import com.chance.listener.AdListener;
import com.melvelix.ad.sdk.listener.BannerListener;

/**
 * Banner
 * 
 */
public class Banner implements AdListener {

    /**
     * Set only once startShowBanner creates the view; DestroyBanner checks it, so destroying a
     * banner built before init does nothing.
     */
    String Manufactory;
    String openAppId;

    Activity activity;
    BannerListener listener;

    AdView adView;
    ViewGroup container;

    String placementID;

    BannerListenerImplementsClass listenerImpl;

    public Banner(Activity activity, ViewGroup container, String placeID, BannerSize adSize,
            BannerListener listener) {

        this.listener = listener;
        this.activity = activity;
        this.listenerImpl = new BannerListenerImplementsClass(this);
        this.container = container;
        this.placementID = placeID;
        startShowBanner();
    }

    /**
     * chance-sdk Destroy Banner
     */
    public void DestroyBanner() {
        if (Manufactory != null) {
            if (Manufactory.equals("chance")) {
                if (adView != null) {
                    adView.destroy();
                }
            }
        }
    }

    /**
     * *func : Show Banner Ad
     */
    public void startShowBanner() {

        // Without a successful MelvelixAD.init nothing is added to the container and no callback
        // fires.
        if (MelvelixAD.sInit) {
            // Each call creates a new view, adds it to the container and replaces adView, so
            // DestroyBanner reaches only the most recent one.
            adView = new AdView(activity, placementID);
            Manufactory = "chance";
            container.addView(adView);
            adView.setAdListener(this);
            adView.loadAd(new AdRequest());
        }
    }

    /**
     * *func : Pause Banner chance don't support
     */
    public void PauseBanner() {
    }

    /**
     * *func : Resume Banner chance don't support
     */
    public void ResumeBanner() {
    }

    @Override
    public void onReceiveAd() {
        System.out.println("/////////onReceiveAd/////////");
        listenerImpl.onBannerRequestSuccess();
    }

    @Override
    public void onFailedToReceiveAd(PBException e) {
        // Concatenating with an empty string turns the exception into its text, giving "null"
        // instead of throwing if e is null.
        listenerImpl.onBannerRequestFailed("" + e);
    }

    @Override
    public void onPresentScreen() {
        // The argument named placementId receives a fixed display message, not placementID.
        listenerImpl.onBannerShowSuccess("Chance的 Banner广告展示成功");
    }

    @Override
    public void onDismissScreen() {
    }

    /**
     * Hands each banner callback on to the banner's listener.
     */
    static class BannerListenerImplementsClass implements BannerListener {

        final Banner banner;

        BannerListenerImplementsClass(Banner banner) {
            this.banner = banner;
        }

        @Override
        public void onBannerShowSuccess(String placementId) {
            banner.listener.onBannerShowSuccess(placementId);
        }

        @Override
        public void onBannerRequestSuccess() {
            banner.listener.onBannerRequestSuccess();
        }

        @Override
        public void onBannerRequestFailed(String placementId) {
            banner.listener.onBannerRequestFailed(placementId);
        }
    }
}
