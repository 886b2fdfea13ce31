package com.norterio.fantasyspin.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The profile fields the profile screen sends to update_member. Only the fields that were set go
 * into the form; the API's field map takes no null key or value.
 */
public class UserProfile {
    private String userId;
    private String name;
    private String email;
    private String birthday;
    private String country;
    private String state;
    private String password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        put(map, "userId", userId);
        put(map, "name", name);
        put(map, "email", email);
        put(map, "birthday", birthday);
        put(map, "country", country);
        put(map, "state", state);
        put(map, "password", password);
        return map;
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
