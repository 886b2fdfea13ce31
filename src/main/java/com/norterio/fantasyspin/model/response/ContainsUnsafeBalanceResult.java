/*
 * Same layout as ContainsBalanceResult but with the balance typed as UnSafeBalance, so that field
 * parses into that type; the two classes share no parent, so a change to one does not carry over
 * to the other.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.UnSafeBalance;

import java.io.Serializable;

public class ContainsUnsafeBalanceResult implements Serializable {
    public UnSafeBalance balance;
    public int result;
    public String message;
    public String reason;
    public String buttonAction;

    public UnSafeBalance getBalance() {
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
     * Success is result == 1 tested inline; 0 or any other value counts as failure.
     */
    public boolean isSuccess() {
        return result == 1;
    }

    public void setBalance(UnSafeBalance balance) {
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
