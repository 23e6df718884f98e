/*
 * Tests TJMelvelixAD, which shows banners, interstitials and videos and whose messages for Unity
 * are read back from log lines tagged "Unity". init builds a fresh activity, makes it
 * UnityPlayer.currentActivity, calls Init with three placement ids and runs the main looper. The
 * static helpers here (unity, idle, tapShownAd, goOffline) are shared with the other SDK tests.
 */
package com.tj.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.chance.ads.AdView;
import com.tj.App;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TJMelvelixADTest {
    /**
     * unity() strips this prefix, so the line "TJSDK.TJMelvelixAD_OnADCallBack:
     * Banner|ShowSuccess|" becomes "Banner|ShowSuccess|".
     */
    static final String PREFIX = "TJSDK.TJMelvelixAD_OnADCallBack: ";

    Activity activity;
    TJMelvelixAD tj = new TJMelvelixAD();

    /** What has reached Unity so far. */
    static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg.replace(PREFIX, ""));
        }
        return messages;
    }

    public static void idle() {
        // Runs only tasks already due on the main looper; delayed ones, such as timed dismissals,
        // need idleFor with a duration.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A player's tap on the ad shown on top of the activity. */
    public static void tapShownAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child is the view most recently added through addContentView, which is the ad
        // on top; with no child, getChildAt(-1) gives null and performClick throws
        // NullPointerException.
        content.getChildAt(content.getChildCount() - 1).performClick();
        idle();
    }

    public static void goOffline(Activity activity) {
        // With no active network info, every ad load queued afterwards fails with "no active
        // network connection".
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @Before
    public void init() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        tj.Init("banner1", "interstitial1", "video1");
        idle();
    }

    @Test
    public void initAddsBannerWindowAtTheBottom() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("video1", tj.placementID_Video);
        assertTrue(tj.bannerContainer.isAttachedToWindow());
        // By default the banner window sits at the bottom, centred horizontally.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((WindowManager.LayoutParams) tj.bannerContainer.getLayoutParams()).gravity);
    }

    @Test
    public void updateBannerPosMovesTheWindow() {
        tj.UpdateBannerPos(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        idle();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                ((WindowManager.LayoutParams) tj.bannerContainer.getLayoutParams()).gravity);
    }

    @Test
    public void showBannerThenHideIt() {
        tj.ShowBanner(true);
        idle();
        // A load reports receipt before it presents the ad, so RequestSuccess comes before
        // ShowSuccess; banner messages end with an empty key.
        assertEquals(Arrays.asList("Banner|RequestSuccess|", "Banner|ShowSuccess|"), unity());
        View banner = tj.bannerContainer.getChildAt(0);
        // AdView starts INVISIBLE and becomes visible only when its ad is presented.
        assertTrue(banner instanceof AdView && banner.getVisibility() == View.VISIBLE);

        tj.ShowBanner(false);
        assertEquals(0, tj.bannerContainer.getChildCount());
        // a banner hidden before its ad arrives is destroyed: nothing more reaches Unity
        tj.ShowBanner(true);
        tj.ShowBanner(false);
        idle();
        assertEquals(2, unity().size());
    }

    @Test
    public void showInterstitialUntilClosed() {
        tj.ShowInterstitial("k1");
        idle();
        assertEquals(Arrays.asList("Interstitial|ShowSuccess|k1"), unity());
        // The ad is loaded with the placement from Init, interstitial1, while Unity's messages
        // carry the caller's key, k1.
        assertEquals("loadAd placement interstitial1", ShadowLog.getLogsForTag("Chance").get(0).msg);
        tapShownAd(activity);
        assertEquals(Arrays.asList("Interstitial|ShowSuccess|k1", "Interstitial|OnClose|k1"), unity());
    }

    @Test
    public void showVideoUntilItEnds() {
        tj.ShowVideo("k2");
        idle();
        assertEquals(Arrays.asList("Video|RequestSuccess|k2", "Video|ShowSuccess|k2"), unity());
        // A video dismisses itself after VideoAd's three play seconds, and that dismissal brings
        // OnClose.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("Video|RequestSuccess|k2", "Video|ShowSuccess|k2", "Video|OnClose|k2"), unity());
    }

    @Test
    public void offlineEachAdReportsItsFailure() {
        goOffline(activity);
        tj.ShowBanner(true);
        tj.ShowInterstitial("k1");
        tj.ShowVideo("k2");
        idle();
        String reason = "com.chance.exception.PBException: no active network connection";
        // A banner failure carries no key or reason, while interstitial and video failures add the
        // key and the reason, each separated by |.
        assertEquals(Arrays.asList("Banner|RequestFailed|", "Interstitial|RequestFailed|k1|" + reason,
                "Video|RequestFailed|k2|" + reason), unity());
    }
}
