package com.norterio.fantasyspin.event;

/**
 * Posted when the settings dialog closes.
 */
public class SettingDialogDismissEvent {
}
