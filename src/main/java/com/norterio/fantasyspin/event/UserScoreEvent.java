package com.norterio.fantasyspin.event;

import com.norterio.fantasyspin.model.response.LoginResponse;

/**
 * The user's updated score; null when the reply carried none.
 */
public class UserScoreEvent {
    private final LoginResponse.UserAccountDetail.UserAccountScore score;

    public UserScoreEvent(LoginResponse.UserAccountDetail.UserAccountScore score) {
        this.score = score;
    }

    public LoginResponse.UserAccountDetail.UserAccountScore getScore() {
        return score;
    }
}
