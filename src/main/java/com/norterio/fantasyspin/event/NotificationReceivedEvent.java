package com.norterio.fantasyspin.event;

/**
 * A push notification of the given type arrived; shown tells whether it was shown to the user.
 */
public class NotificationReceivedEvent {
    private final int type;
    private final boolean shown;

    public NotificationReceivedEvent(int type, boolean shown) {
        this.type = type;
        this.shown = shown;
    }

    public int getType() {
        return type;
    }

    public boolean isShown() {
        return shown;
    }
}
