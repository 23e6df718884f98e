/*
 * Runs the whole Unity-side flow once and prints what reached Unity instead of asserting. Init
 * comes first, then the banner is shown and moved to the top, an interstitial and a video are
 * shown, and two taps follow. The banner is then hidden and five seconds of looper time pass so
 * delayed dismissals run.
 */
package com.tj.sdk;

import static com.tj.sdk.TJMelvelixADTest.idle;
import static com.tj.sdk.TJMelvelixADTest.tapShownAd;
import static com.tj.sdk.TJMelvelixADTest.unity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Unity's part, under Robolectric. Run with mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = game;
        TJMelvelixAD ad = new TJMelvelixAD();
        ad.Init("banner1", "interstitial1", "video1");
        ad.ShowBanner(true);
        ad.UpdateBannerPos(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        ad.ShowInterstitial("k1");
        ad.ShowVideo("k2");
        idle();
        // the player taps the top ad (the video) and then the interstitial under it
        tapShownAd(game);
        // The first tap removed the video's view, so the interstitial is now the last content
        // child and takes this tap.
        tapShownAd(game);
        ad.ShowBanner(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (String message : unity()) {
            System.out.println("Unity <- " + message);
        }
    }
}
