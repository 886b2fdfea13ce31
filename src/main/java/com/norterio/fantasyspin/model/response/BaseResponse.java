/*
 * Carries the common status fields of a server reply: a numeric result plus message, reason and
 * buttonAction strings, all public and also reachable through accessors. isSuccess hands result to
 * APIHelper.isSuccess, so the success rule lives in that helper rather than here.
 */
package com.norterio.fantasyspin.model.response;

import com.norterio.fantasyspin.api.APIHelper;

public class BaseResponse {
    public int result;
    public String message;
    public String reason;
    public String buttonAction;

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
        return APIHelper.isSuccess(this.result);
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

    /**
     * Leaves buttonAction out, so strings built from it show only result, message and reason.
     */
    @Override
    public String toString() {
        return "BaseResponse{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
