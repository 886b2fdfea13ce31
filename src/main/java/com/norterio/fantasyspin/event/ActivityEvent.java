package com.norterio.fantasyspin.event;

/**
 * Asks the screen named by activityName (a simple class name) to take an action, e.g. 1 to close
 * itself when the create-tourney flow moves on.
 */
public class ActivityEvent {
    public final String activityName;
    public final int action;

    public ActivityEvent(String activityName, int action) {
        this.activityName = activityName;
        this.action = action;
    }
}
