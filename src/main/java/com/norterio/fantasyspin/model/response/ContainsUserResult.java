/*
 * Combines the common status fields with a user account detail, a Balance, a set of boolean
 * capability flags and optional features and widgets. The public fields can be written directly or
 * through setters, while features and widgets are private with getters only, so only
 * deserialization fills them. isSuccess tests result == 1 inline rather than through APIHelper.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.model.Balance;
import com.norterio.fantasyspin.model.UserFeatures;

import java.io.Serializable;
import java.util.List;

public class ContainsUserResult implements Serializable {
    public Balance balance;
    public int result;
    public String message;
    public String reason;
    public String buttonAction;
    public LoginResponse.UserAccountDetail user;
    /**
     * A boxed Integer, so a reply without the key leaves null and callers can tell that apart from
     * a real 0 before unboxing.
     */
    public Integer registerType;
    /**
     * The explicit false initializers here equal the Java default for a boolean, so an absent key
     * reads as false either way.
     */
    public boolean logout = false;
    public boolean deviceChanged;
    public boolean needPhoneConfirm;
    public boolean needPhoneVerification;
    public boolean canDailySpin = false;
    public boolean canVideoWall = false;
    public boolean canGambling = false;
    /**
     * Starts at -1 rather than 0 so a reply without this key can be told apart from a value of 0;
     * the setter can overwrite it.
     */
    private int dailySpinContinuity = -1;
    private UserFeatures features;
    /**
     * Set to null explicitly and has no setter, so it stays null unless the parsed reply holds a
     * widgets list, and callers of getWidgets must expect null.
     */
    private List<Widget> widgets = null;

    public Balance getBalance() {
        return balance;
    }


    public String getButtonAction() {
        return buttonAction;
    }

    public int getDailySpinContinuity() {
        return dailySpinContinuity;
    }

    public UserFeatures getFeatures() {
        return features;
    }

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public Integer getRegisterType() {
        return registerType;
    }

    public int getResult() {
        return result;
    }

    public LoginResponse.UserAccountDetail getUser() {
        return user;
    }

    public List<Widget> getWidgets() {
        return widgets;
    }

    public boolean isCanDailySpin() {
        return canDailySpin;
    }

    public boolean isCanGambling() {
        return canGambling;
    }

    public boolean isCanVideoWall() {
        return canVideoWall;
    }

    public boolean isDeviceChanged() {
        return deviceChanged;
    }

    public boolean isLogout() {
        return logout;
    }


    public boolean isNeedPhoneConfirm() {
        return needPhoneConfirm;
    }

    public boolean isNeedPhoneVerification() {
        return needPhoneVerification;
    }

    public boolean isSuccess() {
        return result == 1;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
    }

    public void setCanDailySpin(boolean canDailySpin) {
        this.canDailySpin = canDailySpin;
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

    public void setRegisterType(Integer registerType) {
        this.registerType = registerType;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setUser(LoginResponse.UserAccountDetail user) {
        this.user = user;
    }
}
