// Stand-in for Firebase Analytics: accepts events and screen names; nothing is sent.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static final class Event {
        public static final String APP_OPEN = "app_open";
        public static final String LOGIN = "login";

        private Event() {
        }
    }

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Empty in this stub; the real FirebaseAnalytics records the event for upload.
     */
    public void logEvent(String name, Bundle params) {
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    }

    public void setUserId(String id) {
    }

    public void setSessionTimeoutDuration(long milliseconds) {
    }
}
