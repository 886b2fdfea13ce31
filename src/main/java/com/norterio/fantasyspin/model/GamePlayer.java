/*
 * A Serializable holder of per-player game values with plain accessors; it does no computation.
 * Most fields start null or 0, but win starts at -1.
 */
package com.norterio.fantasyspin.model;

import java.io.Serializable;
import java.util.List;

public class GamePlayer implements Serializable {
    private String id;
    private String n;
    private String li;
    private double sc;
    /**
     * Boxed Double, so getBy can return null until a value is set. sc beside it is a primitive and
     * reads 0.0.
     */
    private Double by;
    private List<String> t;
    private int rank;
    /**
     * no and total have getters but no setters in this class, so they stay 0 unless written by
     * other means.
     */
    private int no, total;
    private Reward reward;
    /**
     * Starts at -1 rather than 0, so a fresh object reports -1 from getWin until a value is
     * written.
     */
    private int win = -1;

    public Double getBy() {
        return by;
    }

    public String getId() {
        return id;
    }

    public String getLi() {
        return li;
    }

    public String getN() {
        return n;
    }

    public int getNo() {
        return no;
    }

    public int getRank() {
        return rank;
    }

    public Reward getReward() {
        return reward;
    }

    public double getSc() {
        return sc;
    }

    public List<String> getT() {
        return t;
    }

    public int getTotal() {
        return total;
    }

    public int getWin() {
        return win;
    }

    public void setBy(Double by) {
        this.by = by;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLi(String li) {
        this.li = li;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReward(Reward reward) {
        this.reward = reward;
    }

    public void setSc(double sc) {
        this.sc = sc;
    }

    public void setT(List<String> t) {
        this.t = t;
    }

    public void setWin(int win) {
        this.win = win;
    }
}
