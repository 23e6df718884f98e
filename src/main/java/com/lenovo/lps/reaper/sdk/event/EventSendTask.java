/*
 * Sends a batch of stored events through a bound send service. run reads the events from the
 * source given to setSource and connects the singleton manager. It passes each event's string form
 * to the service and collects those for which the call returned true. The finally block removes
 * only the collected events from the source, so events whose call returned false, or that were not
 * reached before an exception, stay stored.
 */
package com.lenovo.lps.reaper.sdk.event;

import com.lenovo.lps.reaper.sdk.db.Event;
import com.lenovo.lps.reaper.sdk.db.store.EventStore;
import com.lenovo.lps.reaper.sdk.singlesend.SingleSendProcessManager;
import com.lenovo.lps.reaper.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * event send task
 */
public final class EventSendTask implements Runnable {
    // source
    private EventStore source = null;
    // events sent successfully
    private List pendingEvents = new ArrayList();

    // send service
    private com.chance.v4.p.a sendService = null;

    // status
    private boolean sending = false;

    /**
     * set source
     * 
     * @param source
     */
    public void setSource(EventStore source) {
        this.source = source;
    }

    @Override
    public void run() {
        try {
            // setSource must be called before run; when there are no events nothing is connected,
            // and the finally block removes an empty list.
            Event[] events = source.getEvents();
            if (events != null && events.length > 0) {
                // 1. to bind and get send service
                SingleSendProcessManager.getInstance().connectService();
                sendService = SingleSendProcessManager.getInstance().getSendService();
                if (sendService != null) {
                    sending = true;

                    // 2 to send
                    for (Event event : events) {
                        if (sendService.a(event.toString())) {
                            pendingEvents.add(event);
                        }
                    }
                    LogUtil.logMessage("Process has sent finish + " + pendingEvents.size());
                }
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        } finally {
            if (this.sending) {
                this.sending = false;
            }
            source.removeEvents(pendingEvents);
            // clear the events info
            pendingEvents.clear();
            pendingEvents = null;
        }
    }

}
