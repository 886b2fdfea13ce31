/*
 * Holds a reply with a Balance, a Reward, a list of slot strings and int counters next to its own
 * result, message and reason fields. It extends neither DefaultResult nor ContainsBalanceResult
 * and has no isSuccess, so callers read getResult() and decide success themselves. Its fields are
 * private, unlike the public status fields of those classes, so they change only through the
 * setters or deserialization.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.Balance;
import com.norterio.fantasyspin.model.Reward;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailySpinResponse {
    private Balance balance;
    private int bonus;
    private int dailySpinContinuity;
    private String message;
    private String reason;
    private int result;
    private Reward reward;
    private List<String> slots;
    /**
     * The annotation names the same key the field name already maps to, so it pins the key:
     * renaming the field would not change what is read.
     */
    @SerializedName("ticket")
    private int ticket;

    public Balance getBalance() {
        return balance;
    }

    public int getBonus() {
        return bonus;
    }

    public int getDailySpinContinuity() {
        return dailySpinContinuity;
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public int getResult() {
        return result;
    }

    public Reward getReward() {
        return reward;
    }

    public List<String> getSlots() {
        return slots;
    }

    public int getTicket() {
        return ticket;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setDailySpinContinuity(int dailySpinContinuity) {
        this.dailySpinContinuity = dailySpinContinuity;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setReward(Reward reward) {
        this.reward = reward;
    }

    public void setSlots(List<String> slots) {
        this.slots = slots;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }
}
