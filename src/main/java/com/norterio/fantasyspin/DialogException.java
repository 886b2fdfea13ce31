package com.norterio.fantasyspin;

/**
 * Reported to Crashlytics when a dialog could not be shown, with the reason as its message.
 */
public class DialogException extends Exception {
    public DialogException(String message) {
        super(message);
    }
}
