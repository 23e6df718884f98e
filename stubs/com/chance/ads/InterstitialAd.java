/*
 * Stand-in for the Chance ad network SDK (not the real one): an interstitial, an orange panel over
 * the activity, full screen where asked. Each load logs its placement under tag "Chance".
 */
package com.chance.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.chance.exception.PBException;
import com.chance.listener.AdListener;

public class InterstitialAd {
    private final Placeholder ad;
    String placementID;
    boolean reloadAfterClose = true;
    int closeMode;

    public InterstitialAd(Activity activity) {
        ad = new Placeholder(activity, new View(activity), 0xFFEF6C00);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        ad.floatParams = new FrameLayout.LayoutParams(metrics.widthPixels * 4 / 5, metrics.heightPixels / 2,
                Gravity.CENTER);
    }

    public void setAdListener(AdListener listener) {
        ad.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.d("Chance", "loadAd placement " + placementID);
        ad.load();
    }

    public void setPlacementID(String placementID) {
        this.placementID = placementID;
    }

    public void donotReloadAfterClose() {
        reloadAfterClose = false;
    }

    public void setCloseMode(int closeMode) {
        this.closeMode = closeMode;
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            ad.floatParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    public void setDisplayTime(int seconds) {
        ad.displaySeconds = seconds;
    }

    /**
     * Shows the ad over the activity now, or once it arrives; a finishing activity can't show it.
     */
    public void showFloatView(Activity activity) throws PBException {
        if (ad.failed) {
            throw new PBException("the ad failed to load");
        }
        if (activity.isFinishing()) {
            throw new PBException("the activity is finishing");
        }
        ad.show();
    }

    public void destroy() {
        ad.destroy();
    }
}
