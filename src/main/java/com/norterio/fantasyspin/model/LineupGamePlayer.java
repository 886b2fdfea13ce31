/*
 * Serializable holder for an id, a LineupPlayer list, n, sc and a string list t, with plain
 * getters and setters that store and return the lists as given, without copying.
 */
package com.norterio.fantasyspin.model;

import java.io.Serializable;
import java.util.List;

public class LineupGamePlayer implements Serializable {
    private String id;
    private List<LineupPlayer> lineup;
    private String n;
    /**
     * Primitive double, so it reads 0.0 until setSc is called.
     */
    private double sc;
    private List<String> t;

    public String getId() {
        return id;
    }

    public List<LineupPlayer> getLineup() {
        return lineup;
    }

    public String getN() {
        return n;
    }

    public double getSc() {
        return sc;
    }

    public List<String> getT() {
        return t;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLineup(List<LineupPlayer> lineup) {
        this.lineup = lineup;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setSc(double sc) {
        this.sc = sc;
    }

    public void setT(List<String> t) {
        this.t = t;
    }
}
