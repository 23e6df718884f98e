/*
 * Wraps a caller-supplied RecommendAd. The constructors register this object as its AdListener and
 * build a HelpListener that forwards each callback to the caller's RecommendListener.
 * showRecommend, gated on MelvelixAD.sInit, starts a load and at once asks the ad to show its
 * float view with the stored placement.
 */
package com.melvelix.ad.sdk;

import android.app.Activity;

import com.chance.ads.AdRequest;
import com.chance.exception.PBException;
import com.chance.listener.AdListener;
import com.melvelix.ad.sdk.listener.RecommendListener;

/**
 * Recommend
 * 
 */

public class Recommend implements AdListener {

    private Activity activity;

    private RecommendAd ad;

    private String ID = "recommend";
    RecommendListener listener;
    private String placeID;

    /**
     * Chains to the three-argument constructor, which leaves placeID null, then sets it; without
     * this overload the show call receives null.
     */
    public Recommend(Activity activity, final RecommendAd infoRecommendAd, String placeID,
            RecommendListener listener) {
        this(activity, infoRecommendAd, listener);
        this.placeID = placeID;
    }

    /**
     * infoRecommendAd must be non-null, since setlistener dereferences it during construction.
     */
    public Recommend(Activity activity, final RecommendAd infoRecommendAd, RecommendListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.ad = infoRecommendAd;
        setlistener();
        helpListener = new HelpListener(this);
    }

    private void setlistener() {
        ad.setAdListener(this);
    }

    private HelpListener helpListener;

    private void startRecommend(Activity activity, String ID, String placeID, RecommendAd infoRecommendAd) {

        if (infoRecommendAd != null) {
            infoRecommendAd.loadAd(new AdRequest());
            // Showing follows loadAd at once instead of waiting for onReceiveAd; a PBException
            // from the show is only printed and never reaches the listener.
            try {
                infoRecommendAd.showFloatView(activity, 1.0, placeID);
            } catch (PBException e) {
                e.printStackTrace();
            }
        }
    }

    public void showRecommend() {
        if (MelvelixAD.sInit) {
            startRecommend(activity, ID, placeID, ad);
        }
    }

    @Override
    public void onReceiveAd() {
        // The listener given to the constructor must be non-null, since every forward in
        // HelpListener dereferences it.
        helpListener.onRecommendRequestSuccess();

    }

    @Override
    public void onFailedToReceiveAd(PBException e) {
        // The failure reaches the listener as the exception's toString text.
        helpListener.onRecommendRequestFailed(e.toString());

    }

    @Override
    public void onPresentScreen() {
        helpListener.onRecommendShowSuccess();

    }

    @Override
    public void onDismissScreen() {
        helpListener.onRecommendDismiss();
    }

    /**
     * Hands each recommend callback on to the recommend's listener.
     */
    static class HelpListener implements RecommendListener {

        final Recommend recommend;

        HelpListener(Recommend recommend) {
            this.recommend = recommend;
        }

        @Override
        public void onRecommendRequestSuccess() {
            recommend.listener.onRecommendRequestSuccess();
        }

        @Override
        public void onRecommendRequestFailed(String reason) {
            recommend.listener.onRecommendRequestFailed(reason);
        }

        @Override
        public void onRecommendShowSuccess() {
            recommend.listener.onRecommendShowSuccess();
        }

        @Override
        public void onRecommendDismiss() {
            recommend.listener.onRecommendDismiss();
        }
    }
}
