/*
 * Serializable copy of a League's data without its team list, holding the same identity, season,
 * sport, flag and conference fields. It is built in one of two ways: empty through the no-argument
 * constructor and then filled by setters, or from a League in one step by the copying constructor.
 * Every setter returns this, so calls can be chained, for example new
 * LeagueLight().setName(name).setSeason(season).
 */
package com.norterio.fantasyspin.model;

import java.io.Serializable;
import java.util.List;

public class LeagueLight implements Serializable {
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

    public String get_id() {
        return _id;
    }

    /**
     * The only getter for the flag here; there is no isIsActive counterpart as in League.
     */
    public boolean isActive() {
        return isActive;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    /**
     * Like every setter in this class, it stores the value unchecked and returns this to allow
     * chaining.
     */
    public LeagueLight setAbbr(String abbr) {
        this.abbr = abbr;
        return this;
    }

    public LeagueLight setActive(boolean active) {
        isActive = active;
        return this;
    }

    public LeagueLight setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
        return this;
    }

    public LeagueLight setConferences(List<String> conferences) {
        this.conferences = conferences;
        return this;
    }

    public LeagueLight setKey(String key) {
        this.key = key;
        return this;
    }

    public LeagueLight setLeagueId(int leagueId) {
        this.leagueId = leagueId;
        return this;
    }

    public LeagueLight setLut(long lut) {
        this.lut = lut;
        return this;
    }

    public LeagueLight setLuts(String luts) {
        this.luts = luts;
        return this;
    }

    public LeagueLight setName(String name) {
        this.name = name;
        return this;
    }

    public LeagueLight setSeason(int season) {
        this.season = season;
        return this;
    }

    public LeagueLight setSeasonStatus(String seasonStatus) {
        this.seasonStatus = seasonStatus;
        return this;
    }

    public LeagueLight setSport(String sport) {
        this.sport = sport;
        return this;
    }

    public LeagueLight setSportId(int sportId) {
        this.sportId = sportId;
        return this;
    }

    public LeagueLight setSportName(String sportName) {
        this.sportName = sportName;
        return this;
    }

    public LeagueLight set_id(String _id) {
        this._id = _id;
        return this;
    }

    private String _id;

    /**
     * Copies each League field except the team list, one by one through the League getters. The
     * conferences list is the same object as the source league's, so later changes to either list
     * show in both. A null argument throws NullPointerException at the first getter call, before
     * any field is set.
     */
    public LeagueLight(League pickedLeague){
        this.lut = pickedLeague.getLut();
        // League.isActive and League.isIsActive return the same field, so either would give this
        // value.
        this.isActive = pickedLeague.isActive();
        this.sportId = pickedLeague.getSportId();
        this.leagueId = pickedLeague.getLeagueId();
        this.name = pickedLeague.getName();
        this.season = pickedLeague.getSeason();
        this.sportName = pickedLeague.getSportName();
        this.luts = pickedLeague.getLuts();
        this._id = pickedLeague.get_id();
        this.abbr = pickedLeague.getAbbr();
        this.sport = pickedLeague.getSport();
        this.key = pickedLeague.getKey();
        this.conferences = pickedLeague.getConferences();
        this.canPlay = pickedLeague.isCanPlay();
        this.seasonStatus = pickedLeague.getSeasonStatus();

    }
    /**
     * Leaves every reference field null, every number 0 and both flags false until setters fill
     * them.
     */
    public LeagueLight(){}
}
