/*
 * Reports the outcome of a lock request: a resulting balance, a second Balance held in debit, and
 * an invalid string, each with a getter and a setter.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.Balance;

public class LockPlayerResponse extends BaseResponse {
    private Balance balance;
    private Balance debit;
    private String invalid;

    public Balance getBalance() {
        return balance;
    }

    public Balance getDebit() {
        return debit;
    }

    public String getInvalid() {
        return invalid;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public void setDebit(Balance debit) {
        this.debit = debit;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }
}
