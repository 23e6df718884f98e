/*
 * Immutable analytics event, stamped with its creation time in epoch milliseconds; its text form
 * is what gets sent.
 */
package com.lenovo.lps.reaper.sdk.db;

/**
 * One analytics event.
 */
public final class Event {
    private final String category;
    private final String action;
    private final long time;

    public Event(String category, String action) {
        this.category = category;
        this.action = action;
        this.time = System.currentTimeMillis();
    }

    /**
     * The text that goes to the send service.
     */
    @Override
    public String toString() {
        // For example, ("game", "start") made at time 1000 gives "game|start|1000".
        return category + "|" + action + "|" + time;
    }
}
