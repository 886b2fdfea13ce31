/*
 * Pairs a Balance with the common status fields, for replies that also carry a balance, and serves
 * as the parent of CrewTournamentJoinResponse.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.Balance;

import java.io.Serializable;

public class ContainsBalanceResult implements Serializable {
    public Balance balance;
    public int result;
    public String message;
    public String reason;
    public String buttonAction;

    public Balance getBalance() {
        return balance;
    }

    public String getButtonAction() {
        return buttonAction;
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

    /**
     * Compares result to 1 inline instead of calling APIHelper.isSuccess as DefaultResult does, so
     * a change to that helper does not reach this class or its subclasses.
     */
    public boolean isSuccess() {
        return result == 1;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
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
}
