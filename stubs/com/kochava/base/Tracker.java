// Stand-in for Kochava's Tracker: collects analytics events; nothing is sent anywhere.
package com.kochava.base;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Iterator;

public final class Tracker {
    private Tracker() {
    }

    /** Accepts the event; the stand-in keeps no record of it. */
    public static void sendEvent(Event event) {
    }

    public static class Event {
        private final JSONObject data = new JSONObject();

        /** A standard event, by Kochava's type number. */
        public Event(int type) {
            put("type", type);
        }

        /** A custom event, by name. */
        public Event(String name) {
            put("name", name);
        }

        public Event setUserId(String userId) {
            return put("user_id", userId);
        }

        public Event setUserName(String userName) {
            return put("user_name", userName);
        }

        public Event setRegistrationMethod(String method) {
            return put("registration_method", method);
        }

        public Event setLevel(String level) {
            return put("level", level);
        }

        public Event setDate(Date date) {
            return put("date", date == null ? null : date.getTime());
        }

        public Event addCustom(String key, String value) {
            return put(key, value);
        }

        public Event addCustom(JSONObject values) {
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                put(key, values.opt(key));
            }
            return this;
        }

        private Event put(String key, Object value) {
            try {
                data.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        @Override
        public String toString() {
            return data.toString();
        }
    }
}
