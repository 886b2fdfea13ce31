/*
 * Holds the amounts granted as a reward: experience as a primitive int, plus ticket, chip and
 * token amounts as nullable Integers. A missing amount therefore reads as null rather than 0.
 */
package com.norterio.fantasyspin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Reward implements Serializable {

    @Deprecated
    private int gold;
    private int xp;
    /**
     * Gson reads and writes this field under the JSON key "ticket".
     */
    @SerializedName("ticket")
    private Integer ticket;

    private Integer chip;

    private Integer token;

    public Integer getChip() {
        return chip;
    }

    @Deprecated
    public int getGold() {
        return gold;
    }

    public Integer getTicket() {
        return ticket;
    }

    public Integer getToken() {
        return token;
    }

    public int getXp() {
        return xp;
    }

    public void setChip(Integer chip) {
        this.chip = chip;
    }

    @Deprecated
    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setTicket(Integer ticket) {
        this.ticket = ticket;
    }

    public void setToken(Integer token) {
        this.token = token;
    }

    public void setXp(int xp) {
        this.xp = xp;
    }

    /**
     * The text lists token, chip, xp and ticket; the deprecated gold amount is not printed.
     */
    @Override
    public String toString() {
        return "Reward{" +
                ", token=" + token +
                ", chip=" + chip +
                ", xp=" + xp +
                ", ticket=" + ticket +
                '}';
    }

}
