package com.norterio.fantasyspin.model;

import java.io.Serializable;

/**
 * Serializable team record of a league, as the init reply lists it. jersey is null for teams
 * without a jersey image.
 */
public class Team implements Serializable {
    private String key;
    private String abbr;
    private String name;
    private String full_name;
    private long lut;
    private Jersey jersey;

    public String getKey() {
        return key;
    }

    public String getAbbr() {
        return abbr;
    }

    public String getName() {
        return name;
    }

    /**
     * The full team name, e.g. "New York Yankees".
     */
    public String getFull_name() {
        return full_name;
    }

    public Jersey getJersey() {
        return jersey;
    }

    /**
     * The key with the team's last update time as a version, so an image cached under an older
     * version is not reused, e.g. "nyy?v=1500000000".
     */
    public String getKeyWithVersion() {
        return key + "?v=" + lut;
    }
}
