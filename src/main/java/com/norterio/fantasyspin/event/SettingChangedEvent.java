package com.norterio.fantasyspin.event;

/**
 * The music and sound-effect switches of the settings.
 */
public class SettingChangedEvent {
    public final boolean musicEnabled;
    public final boolean soundEnabled;

    public SettingChangedEvent(boolean musicEnabled, boolean soundEnabled) {
        this.musicEnabled = musicEnabled;
        this.soundEnabled = soundEnabled;
    }
}
