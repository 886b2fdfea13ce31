/*
 * Holds one leaderboard entry with a getter and setter for every field. The no-arg constructor
 * leaves strings null and numbers 0, and the class is Serializable so entries can be passed
 * between components. id and _id are separate fields, and no accessor copies one into the other.
 */
package com.norterio.fantasyspin.model;

import java.io.Serializable;

public class LeaderBoardObject implements Serializable {
    /**
     * This field is separate from _id below. setId changes only this field, so the two can hold
     * different values.
     */
    private String id;
    private String image;
    /**
     * lut is a long and luts is a String. Each setter writes only its own field, so the two can
     * disagree.
     */
    private long lut;
    private String luts;
    private int month;
    private String name;
    private int rank;
    private int session;
    private String unit;
    /**
     * A primitive double, so getV returns 0.0 on a new entry.
     */
    private double v;
    private int week;
    /**
     * Read and written only through get_id and set_id. It is never derived from id.
     */
    private String _id;

    public LeaderBoardObject() {
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getLut() {
        return lut;
    }

    public String getLuts() {
        return luts;
    }

    public int getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public int getSession() {
        return session;
    }

    public String getUnit() {
        return unit;
    }

    public double getV() {
        return v;
    }

    public int getWeek() {
        return week;
    }

    public String get_id() {
        return _id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLut(long lut) {
        this.lut = lut;
    }

    public void setLuts(String luts) {
        this.luts = luts;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSession(int session) {
        this.session = session;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setV(double v) {
        this.v = v;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
