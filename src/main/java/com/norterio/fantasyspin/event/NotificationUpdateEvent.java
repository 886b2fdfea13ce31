package com.norterio.fantasyspin.event;

/**
 * Either the new count of notifications to badge, or, with reload set, a request to fetch the
 * notifications again.
 */
public class NotificationUpdateEvent {
    public final int count;
    public final boolean reload;

    public NotificationUpdateEvent(int count) {
        this.count = count;
        this.reload = false;
    }

    public NotificationUpdateEvent(boolean reload) {
        this.count = 0;
        this.reload = reload;
    }
}
