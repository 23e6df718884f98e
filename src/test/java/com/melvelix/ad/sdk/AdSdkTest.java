/*
 * Robolectric tests of Splash, Recommend and Interstitial, and of TJMelvelixAD without an app id.
 * Recorder turns each listener callback into a short string in events, so tests compare the exact
 * order and count of callbacks after running the main looper. setUp clears MelvelixAD.sInit and
 * builds a fresh activity, leaving the call to init to each test. Helpers from TJMelvelixADTest
 * idle the looper, tap the top ad and take the network away.
 */
package com.melvelix.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.tj.sdk.TJMelvelixADTest.goOffline;
import static com.tj.sdk.TJMelvelixADTest.idle;
import static com.tj.sdk.TJMelvelixADTest.tapShownAd;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.chance.exception.PBException;
import com.melvelix.ad.sdk.listener.InterstitialListener;
import com.melvelix.ad.sdk.listener.RecommendListener;
import com.melvelix.ad.sdk.listener.SplashListener;
import com.tj.sdk.TJMelvelixAD;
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
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    Activity activity;
    final List<String> events = new ArrayList<>();

    /** Records what the SDK tells its caller. */
    class Recorder implements SplashListener, RecommendListener, InterstitialListener {
        public void OnSplashShowSuccess() { events.add("SplashShow"); }
        public void OnSplashShowFailed(String reason) { events.add("SplashFailed " + reason); }
        public void OnSplashClose() { events.add("SplashClose"); }
        public void onRecommendRequestSuccess() { events.add("RecommendRequest"); }
        public void onRecommendRequestFailed(String reason) { events.add("RecommendFailed " + reason); }
        public void onRecommendShowSuccess() { events.add("RecommendShow"); }
        public void onRecommendDismiss() { events.add("RecommendDismiss"); }
        public void onInterstitialShowSuccess(String placementId) { events.add("InterstitialShow"); }
        public void onInterstitialRequestFailed(String placementId) { events.add("InterstitialFailed"); }
        public void onInterstitialDismiss() { events.add("InterstitialDismiss"); }
    }

    final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        // sInit lives for the process; each test starts before init
        MelvelixAD.sInit = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void withoutAppIdNoAdCallDoesAnything() {
        // Clearing the application's metadata leaves the app with no app id for the calls below.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = null;
        UnityPlayer.currentActivity = activity;
        TJMelvelixAD tj = new TJMelvelixAD();
        tj.Init("banner1", "interstitial1", "video1");
        tj.ShowBanner(true);
        tj.ShowInterstitial("k1");
        tj.ShowVideo("k2");
        new Recommend(activity, new RecommendAd(activity), "r1", recorder).showRecommend();
        idle();
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty() && events.isEmpty());
        // Ads are added with addContentView, which places them under android.R.id.content, so zero
        // children there means no ad view was added.
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void getVersionIsLogged() {
        assertEquals("2.2", MelvelixAD.getVersion());
        // This reads the first "LeAD" log line, so getVersion must log even though this test never
        // calls init.
        assertEquals("LeAD Version = 5.3.7--2.2", ShadowLog.getLogsForTag("LeAD").get(0).msg);
    }

    @Test
    public void splashShowsForFiveSecondsThenCloses() {
        MelvelixAD.init(activity);
        Splash splash = new Splash(activity, null, "s1", recorder);
        splash.startSplash();
        idle();
        assertEquals(Arrays.asList("SplashShow"), events);
        // Advancing the main looper's clock by five seconds runs the delayed tasks due by then,
        // here the one that closes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("SplashShow", "SplashClose"), events);
        splash.Destroy();
        // the player leaves before the ad arrives: the caller hears that the splash failed
        Activity left = Robolectric.buildActivity(Activity.class).setup().get();
        new Splash(left, null, "s1", recorder).startSplash();
        // The activity finishes before idle, so the queued work runs with a finishing activity;
        // the failure text matches what InterstitialAd.showFloatView throws in that case.
        left.finish();
        idle();
        assertEquals(Arrays.asList("SplashShow", "SplashClose",
                "SplashFailed com.chance.exception.PBException: the activity is finishing"), events);
    }

    @Test
    public void splashFinishesTheActivityWithoutInitOrWithASize() {
        new Splash(activity, null, "s1", recorder).startSplash();
        assertTrue(activity.isFinishing());
        Activity sized = Robolectric.buildActivity(Activity.class).setup().get();
        MelvelixAD.init(sized);
        // The constructor that takes a width and height, here 640 by 960, also leaves the activity
        // finishing and reports no callback, even after init.
        new Splash(sized, null, "s1", 640, 960, recorder).startSplash();
        assertTrue(sized.isFinishing() && events.isEmpty());
    }

    @Test
    public void recommendLoadsShowsAndIsDismissed() {
        MelvelixAD.init(activity);
        new Recommend(activity, new RecommendAd(activity), "r1", recorder).showRecommend();
        idle();
        assertEquals(Arrays.asList("RecommendRequest", "RecommendShow"), events);
        // The tap hits the recommend ad's view, whose click dismisses it and brings
        // RecommendDismiss.
        tapShownAd(activity);
        assertEquals(Arrays.asList("RecommendRequest", "RecommendShow", "RecommendDismiss"), events);
    }

    @Test
    public void destroyedInterstitialTellsNothing() {
        MelvelixAD.init(activity);
        // The destroy comes before idle, so the idle afterwards shows that nothing queued by the
        // interstitial reports once it is destroyed.
        new Interstitial(activity, "i1", recorder).destroyIntersititial();
        idle();
        assertTrue(events.isEmpty());
    }

    @Test
    public void offlineSplashFailsOnceAndRecommendFails() {
        MelvelixAD.init(activity);
        goOffline(activity);
        SplashInternal splash = new SplashInternal(activity, "s1", recorder);
        splash.startChanceSplash();
        new Recommend(activity, new RecommendAd(activity), "r1", recorder).showRecommend();
        idle();
        // A second failure report for the same splash adds nothing: the expected list holds only
        // one SplashFailed.
        splash.onFailedToReceiveAd(new PBException("again"));
        // The offline reason is the exception's toString for the message a load gives when there
        // is no active network.
        String reason = "com.chance.exception.PBException: no active network connection";
        assertEquals(Arrays.asList("SplashFailed " + reason, "RecommendFailed " + reason), events);
    }
}
