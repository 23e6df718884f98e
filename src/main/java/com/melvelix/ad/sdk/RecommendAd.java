/*
 * InterstitialAd subclass built from an Activity; its extra showFloatView sets the placement, then
 * shows through the inherited showFloatView, so any PBException from that call reaches the caller.
 */
package com.melvelix.ad.sdk;

import android.app.Activity;

import com.chance.ads.InterstitialAd;
import com.chance.exception.PBException;

/**
 * RecommendAd: the recommend ad a caller makes from its Activity and hands to Recommend; it floats
 * over the activity once it arrives.
 */
public class RecommendAd extends InterstitialAd {

    public RecommendAd(Activity activity) {
        super(activity);
    }

    /**
     * Shows the ad in the given placement; the scale is not used.
     */
    public void showFloatView(Activity activity, double scale, String placeID) throws PBException {
        // The placement is set first, so the show uses this call's ID; each call replaces the
        // previous one.
        setPlacementID(placeID);
        showFloatView(activity);
    }
}
