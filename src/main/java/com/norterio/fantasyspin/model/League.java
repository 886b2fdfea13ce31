/*
 * Serializable holder for one league's data: identity fields, season and season status, sport
 * fields, active and playable flags, a conference list and a list of Team objects. Every accessor
 * reads or writes its field directly, with no checks or copies, so lists handed in or out are
 * shared with the caller. The active flag has two getters, isActive and isIsActive, and two
 * setters, setActive and setIsActive, all over the same field, so either pair can be used.
 */
package com.norterio.fantasyspin.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class League implements Serializable {
    private String abbr;
    private List<String> conferences;
    private boolean isActive;
    private String key;
    private int leagueId;
    private long lut;
    private String luts;
    private String name;
    private int season;
    private String seasonStatus;
    private String sport;
    private int sportId;
    private String sportName;
    private boolean canPlay;

    public String getAbbr() {
        return abbr;
    }

    public List<String> getConferences() {
        return conferences;
    }

    public String getKey() {
        return key;
    }

    public int getLeagueId() {
        return leagueId;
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

    public int getSeason() {
        return season;
    }

    public String getSeasonStatus() {
        return seasonStatus;
    }

    public String getSport() {
        return sport;
    }

    public int getSportId() {
        return sportId;
    }

    public String getSportName() {
        return sportName;
    }

    /**
     * Returns the stored list itself, so adding or removing teams through it changes this league;
     * it is an empty list until setTeams replaces it.
     */
    public ArrayList<Team> getTeams() {
        return teams;
    }

    public String get_id() {
        return _id;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Same value as isActive; both getters read the single isActive field.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public void setConferences(List<String> conferences) {
        this.conferences = conferences;
    }

    /**
     * Writes the same field as setActive, so the last call of either one wins.
     */
    public void setIsActive(boolean active) {
        isActive = active;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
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

    public void setSeason(int season) {
        this.season = season;
    }

    public void setSeasonStatus(String seasonStatus) {
        this.seasonStatus = seasonStatus;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public void setTeams(ArrayList<Team> teams) {
        this.teams = teams;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Starts as an empty list, so getTeams gives null only if null is passed to setTeams.
     */
    private ArrayList<Team> teams = new ArrayList<>();
    private String _id;

}
