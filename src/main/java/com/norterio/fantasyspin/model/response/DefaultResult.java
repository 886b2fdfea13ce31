/*
 * Base for several reply classes, holding the common status fields; isSuccess passes result to
 * APIHelper.isSuccess, so every subclass follows that helper's rule.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.api.APIHelper;

import java.io.Serializable;

public class DefaultResult implements Serializable {
    public String buttonAction;
    public int result;
    public String message;
    public String reason;
    /**
     * A boxed Boolean starting at false: an absent key leaves false, but an explicit null in the
     * reply sets it to null.
     */
    public Boolean logout = false;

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

    public boolean isSuccess() {
        return APIHelper.isSuccess(result);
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
