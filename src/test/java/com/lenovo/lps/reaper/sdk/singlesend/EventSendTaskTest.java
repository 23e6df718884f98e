/*
 * Tests under Robolectric how EventSendTask drains an EventStore through a bound send service.
 * setUp clears the service held by the process-wide manager, initialises the ad SDK with a fresh
 * activity, and registers the service's binder as the answer to bindService for its intent. Each
 * test fills the store, calls send(), then checks the store, the logs, or the application's bound
 * and started services.
 */
package com.lenovo.lps.reaper.sdk.singlesend;

import static com.tj.sdk.TJMelvelixADTest.goOffline;
import static com.tj.sdk.TJMelvelixADTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.lenovo.lps.reaper.sdk.core.SdkContext;
import com.lenovo.lps.reaper.sdk.db.Event;
import com.lenovo.lps.reaper.sdk.db.store.EventStore;
import com.lenovo.lps.reaper.sdk.event.EventSendTask;
import com.lenovo.lps.service.send.SingleSendService;
import com.melvelix.ad.sdk.MelvelixAD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventSendTaskTest {
    Activity activity;
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * JUnit builds a new test instance for each method, so every test starts with an empty store.
     */
    EventStore store = new EventStore();

    @Before
    public void setUp() {
        // the manager lives for the process; each test starts with no service held
        SingleSendProcessManager.getInstance().sendService = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // initSetsUpAnalytics relies on this call having put the activity and the app token into
        // SdkContext.
        MelvelixAD.init(activity);
        // Android's part: binding the service's intent delivers the stand-in service's binder
        Intent intent = new Intent().setClassName("com.lenovo.lps.service",
                "com.lenovo.lps.service.send.SingleSendService");
        app.setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.setupService(SingleSendService.class).onBind(intent));
    }

    /** Runs a send as the SDK does, off the main thread, while the main looper delivers the binder. */
    void send() throws InterruptedException {
        EventSendTask task = new EventSendTask();
        task.setSource(store);
        Thread sender = new Thread(task);
        sender.start();
        // The loop ends only when the task's run returns, so a task that blocks forever hangs the
        // test.
        while (sender.isAlive()) {
            // Each pass runs what is already queued on the main looper; the 10 ms sleep gives the
            // sender time between passes.
            idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void initSetsUpAnalytics() {
        assertSame(activity, SdkContext.getInstance().getContext());
        assertTrue(SdkContext.getInstance().getSdkInfo().contains("YOUR_APP_TOKEN"));
    }

    @Test
    public void sendsEachEventAndEmptiesTheStore() throws InterruptedException {
        store.addEvent(new Event("game", "start"));
        store.addEvent(new Event("game", "level"));
        send();
        assertEquals(0, store.getEvents().length);
        assertEquals(2, ShadowLog.getLogsForTag("SingleSendService").size());
        // Event.toString gives category|action|time, and the time differs on every run, so only
        // the "game|level|" part of the second log line is matched.
        assertTrue(ShadowLog.getLogsForTag("SingleSendService").get(1).msg.contains("game|level|"));
        // logging is on, and the SDK's info names the app and its token
        assertEquals("get binder success! package=com.tj, token=YOUR_APP_TOKEN",
                ShadowLog.getLogsForTag("SingleSendProcessManager").get(0).msg);
    }

    @Test
    public void offlineEventsStayInTheStore() throws InterruptedException {
        goOffline(activity);
        store.addEvent(new Event("game", "start"));
        send();
        // With no active network the event is still there afterwards, because events that were not
        // sent are not removed.
        assertEquals(1, store.getEvents().length);
    }

    @Test
    public void emptyStoreBindsNothing() throws InterruptedException {
        send();
        // An empty store leads to no bound connection and no started service.
        assertTrue(app.getBoundServiceConnections().isEmpty());
        assertNull(app.getNextStartedService());
    }

    @Test
    public void afterDisconnectTheNextSendBindsAgain() throws InterruptedException {
        store.addEvent(new Event("game", "start"));
        send();
        // Calling onServiceDisconnected on the connection from the first send clears the manager's
        // service, so the second send must bind again before the store can empty.
        app.getBoundServiceConnections().get(0).onServiceDisconnected(new ComponentName(activity, "x"));
        assertNull(SingleSendProcessManager.getInstance().getSendService());
        store.addEvent(new Event("game", "level"));
        send();
        assertNotNull(SingleSendProcessManager.getInstance().getSendService());
        assertEquals(0, store.getEvents().length);
    }
}
