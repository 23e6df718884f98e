/*
 * Lock-guarded list of unsent events: a sender copies them out with getEvents, sends the copy,
 * then removes what went out with removeEvents.
 */
package com.lenovo.lps.reaper.sdk.db.store;

import com.lenovo.lps.reaper.sdk.db.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the events that wait to be sent.
 */
public final class EventStore {
    private final List<Event> events = new ArrayList<Event>();

    public synchronized void addEvent(Event event) {
        events.add(event);
    }

    public synchronized Event[] getEvents() {
        return events.toArray(new Event[0]);
    }

    /**
     * removeAll matches with equals, which Event leaves as identity, so events added while a send
     * runs stay in the list.
     */
    public synchronized void removeEvents(List sent) {
        events.removeAll(sent);
    }
}
