/*
 * Holds three account values that the constructor sets together, each of which can then be changed
 * on its own through its setter. The fields are public, so code can also read and write them
 * directly without the accessors.
 */
package com.norterio.fantasyspin.model;

public class AccountInfo {
    public String accountType;
    public boolean isLinked;
    public String linkForGold;

    public AccountInfo(String accountType, boolean isLinked, String linkForGold) {
        this.accountType = accountType;
        this.isLinked = isLinked;
        this.linkForGold = linkForGold;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getLinkForGold() {
        return linkForGold;
    }

    public boolean isLinked() {
        return isLinked;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setLinkForGold(String linkForGold) {
        this.linkForGold = linkForGold;
    }

    public void setLinked(boolean linked) {
        isLinked = linked;
    }
}
