/*
 * Stand-in for the Chance ad network SDK (not the real one): a banner, a blue bar that shows in
 * its container once its ad arrived.
 */
package com.chance.ads;

import android.app.Activity;
import android.view.View;

import com.chance.listener.AdListener;

public class AdView extends View {
    private final Placeholder ad;
    final String placementID;

    public AdView(Activity activity, String placementID) {
        super(activity);
        this.placementID = placementID;
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (320 * density));
        setMinimumHeight((int) (50 * density));
        setVisibility(INVISIBLE);
        ad = new Placeholder(activity, this, 0xFF1565C0);
        ad.showWanted = true;
    }

    public void setAdListener(AdListener listener) {
        ad.listener = listener;
    }

    public void loadAd(AdRequest request) {
        ad.load();
    }

    public void destroy() {
        ad.destroy();
    }
}
