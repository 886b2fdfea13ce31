/*
 * Represents one pick in a user's lineup and exposes it through the Player interface, where
 * getName, getRole and getRplString return the raw n, rm and rpl fields. It also holds game info,
 * score, rank, label, win flag, a score rule breakdown and bet notes. setLbl and setTm return the
 * object so the two can be chained.
 */
package com.norterio.fantasyspin.model;

import java.io.Serializable;
import java.util.List;

public class UserLineUp implements Serializable, Player {

    private long t;
    private String n;
    private String playerId;
    private String rm;
    private String tm;
    private GameInfo game;
    private String po;
    private String rpl;
    /**
     * Primitive, so it reads 0.0 when unset; getSc boxes it into a Double that is never null.
     */
    private double sc;
    private String lbl;
    /**
     * Boxed, so it can be null when no rank was given, unlike sc.
     */
    private Integer rk;
    /**
     * Boxed, so besides true and false it can also be null.
     */
    private Boolean win;
    private List<LineupPlayer.ScoreRule> st;
    private String betNote;
    private String betNote2;
    private boolean gt;
    private Double prop;

    public String getBetNote() {
        return betNote;
    }

    public String getBetNote2() {
        return betNote2;
    }

    public GameInfo getGame() {
        return game;
    }

    public String getLbl() {
        return lbl;
    }

    public String getN() {
        return n;
    }

    @Override
    public String getName() {
        return n;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPo() {
        return po;
    }

    public Double getProp() {
        return prop;
    }

    public Integer getRk() {
        return rk;
    }

    public String getRm() {
        return rm;
    }

    @Override
    public String getRole() {
        return rm;
    }

    @Override
    public String getRplString() {
        return rpl;
    }

    public Double getSc() {
        return sc;
    }

    public List<LineupPlayer.ScoreRule> getSt() {
        return st;
    }

    public long getT() {
        return t;
    }

    public String getTm() {
        return tm;
    }

    public Boolean getWin() {
        return win;
    }

    public boolean isGt() {
        return gt;
    }

    /**
     * Returns this so the label and the team can be set in one chained call with setTm.
     */
    public UserLineUp setLbl(String lbl) {
        this.lbl = lbl;
        return this;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setPo(String po) {
        this.po = po;
    }

    public void setRk(Integer rk) {
        this.rk = rk;
    }

    public void setSc(double sc) {
        this.sc = sc;
    }

    public void setT(long t) {
        this.t = t;
    }

    public UserLineUp setTm(String tm) {
        this.tm = tm;
        return this;
    }

    public void setWin(Boolean win) {
        this.win = win;
    }
}
