/*
 * Reports a join-all request through ContainsBalanceResult, adding an int joined and a string
 * invalid; joined is 0 until set.
 */
package com.norterio.fantasyspin.model.response;

public class JoinAllTournamentsResponse extends ContainsBalanceResult {
    private String invalid;
    private int joined;

    public String getInvalid() {
        return invalid;
    }

    public int getJoined() {
        return joined;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }
}
