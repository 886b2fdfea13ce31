package com.norterio.fantasyspin.event;

/**
 * Posted when a social account has been linked to the user.
 */
public class AccountLinkedEvent {
}
