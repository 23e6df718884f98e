/*
 * Stand-in for the Chance ad network SDK (not the real one): a video, a purple full-screen panel
 * that plays for a few seconds.
 */
package com.chance.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.chance.listener.AdListener;

public class VideoAd {
    static final int PLAY_SECONDS = 3;

    private final Placeholder ad;
    final String placementID;
    boolean vertical;

    public VideoAd(Activity activity, String placementID) {
        this.placementID = placementID;
        ad = new Placeholder(activity, new View(activity), 0xFF6A1B9A);
        ad.floatParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        ad.displaySeconds = PLAY_SECONDS;
    }

    public void setIsVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public void setAdListener(AdListener listener) {
        ad.listener = listener;
    }

    public void loadAd(AdRequest request) {
        ad.load();
    }

    public void show() {
        ad.show();
    }
}
