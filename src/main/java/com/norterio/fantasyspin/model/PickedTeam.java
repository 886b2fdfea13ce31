/*
 * Serializable holder for one team's identity and grouping data: id, name, location, abbreviation,
 * numeric team id, key, conference, division, lut and luts. Every getter and setter passes its
 * field through unchanged. teamId and lut are primitives and read 0 until set; the strings read
 * null.
 */
package com.norterio.fantasyspin.model;

import java.io.Serializable;

public class PickedTeam implements Serializable {
    private String abbr;
    private String conference;
    private String division;
    private String key;
    private String location;
    private long lut;
    private String luts;
    private String name;
    /**
     * Primitive int, unlike PickedPlayer's nullable teamId, so it cannot hold null.
     */
    private int teamId;

    public String getAbbr() {
        return abbr;
    }

    public String getConference() {
        return conference;
    }

    public String getDivision() {
        return division;
    }

    public String getKey() {
        return key;
    }

    public String getLocation() {
        return location;
    }

    public long getLut() {
        return lut;
    }

    public String getLuts() {
        return luts;
    }

    public String getName() {
        return name;
    }

    public int getTeamId() {
        return teamId;
    }

    public String get_id() {
        return _id;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setConference(String conference) {
        this.conference = conference;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLut(long lut) {
        this.lut = lut;
    }

    public void setLuts(String luts) {
        this.luts = luts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Declared after the methods, but still part of toString and reached by get_id and set_id.
     */
    private String _id;

    /**
     * Lists all ten fields starting with _id and quotes the strings, so unset strings print as
     * 'null'.
     */
    @Override
    public String toString() {
        return "PickedTeam{" +
                "_id='" + _id + '\'' +
                ", name='" + name + '\'' +
                ", location='" + location + '\'' +
                ", abbr='" + abbr + '\'' +
                ", teamId=" + teamId +
                ", key='" + key + '\'' +
                ", conference='" + conference + '\'' +
                ", division='" + division + '\'' +
                ", lut=" + lut +
                ", luts='" + luts + '\'' +
                '}';
    }
}
